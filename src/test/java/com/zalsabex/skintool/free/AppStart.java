package com.zalsabex.skintool.free;

import org.junit.Test;

/**
 * Starts the app as Android does and prints the texts its first screen shows; each label in
 * -Dstart.tap (separated by "|") is then tapped in turn and the screen printed again. Not a test:
 * tools/start.sh runs it against the local skin server.
 */
public class AppStart extends AppTestBase {

    @Test
    public void run() throws InterruptedException {
        start();
        print();
        for (String label : System.getProperty("start.tap", "").split("\\|")) {
            if (label.isEmpty()) continue;
            System.out.println("== tap " + label);
            tap(label);
            print();
        }
    }

    /** Prints the screen once the network has had time to answer. */
    private void print() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            idle();
        }
        System.out.println("== screen");
        texts().forEach(System.out::println);
    }
}
