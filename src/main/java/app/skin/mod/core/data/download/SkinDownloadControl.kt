package app.skin.mod.core.data.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ads.binding.IconTextBinding
import com.free.skin.tools.mod.skins.ff.R

/**
 * The download control of a detail screen, added to parent: a tap downloads name from url with
 * SkinDownloader; when DownloadManager reports the download complete, the skins are extracted and
 * the user is told whether that worked. Leaving the screen with the download pending cancels it.
 */
class SkinDownloadControl(fragment: Fragment, parent: ViewGroup, url: String, name: String) {
    private val downloader = SkinDownloader(fragment.requireContext())
    private var pending = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!pending) return
            pending = false
            val extracted = downloader.extractDownloadedSkins()
            Toast.makeText(
                context, if (extracted) R.string.download_extracted else R.string.download_failed, Toast.LENGTH_LONG
            ).show()
        }
    }

    init {
        val binding = IconTextBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        binding.label.setText(R.string.download)
        binding.root.setOnClickListener {
            downloader.enqueueDownload(url, name)
            pending = true
        }
        val context = fragment.requireContext()
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                context.unregisterReceiver(receiver)
                if (pending) downloader.cancelDownload()
            }
        })
    }
}
