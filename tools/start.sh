#!/usr/bin/env bash
# Starts the app the way Android does (Robolectric launching the manifest's launcher activity) against
# the local skin server (stubs/server), and prints what the screen shows:
#   tools/start.sh ["Label|Label|..."]   taps each label in turn, printing the screen after each
set -euo pipefail
cd "$(dirname "$0")/.."
port=${SKIN_SERVER_PORT:-8765}
java stubs/server/SkinServer.java "$port" &
server=$!
trap 'kill $server' EXIT
for _ in $(seq 50); do curl -s -o /dev/null "http://localhost:$port/" && break; sleep 0.2; done
url=http://localhost:$port/
mvn -B -q test -Dtest=AppStart -Dmarcus.base.url="$url" -Dskintool.base.url="$url" -Dstart.tap="${1:-}"
