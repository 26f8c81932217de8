#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) and shows where it ends up.
#   ./start.sh [ACTIVITY] [SECONDS] [EXTRAS]
# ACTIVITY: an activity class of the app (default: the manifest's launcher); SECONDS: how long the
# main looper runs (default 5); EXTRAS: key=value,... put on the start intent (true/false become
# booleans). START_OPTS passes more -D settings: -Dstart.taps=id,id (view, menu or drawer item ids a
# user taps, one a second; a number waits that many seconds), -Dstart.charging=true, -Dstart.battery=40,
# -Dstart.location=lat,lon (the phone's last GPS fix, location allowed; the lock screen's weather
# comes from the weather server stand-in, which it starts).
# It prints the activity it ends on and that screen's texts, and writes target/start/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
log=$(mktemp)
./test.sh -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  "-Dstart.activity=${1:-}" "-Dstart.seconds=${2:-5}" "-Dstart.extras=${3:-}" ${START_OPTS:-} > "$log" 2>&1 || { cat "$log"; exit 1; }
rm -f "$log"
cat target/start/screen.txt
echo "Screen: target/start/screen.png"
