#!/usr/bin/env bash
# One command for a clean checkout: installs Debian's aapt + framework-res (API 29) and unzip once,
# then builds, runs aapt, compiles and runs the Robolectric tests.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  apt-get install -y aapt android-framework-res unzip
fi
mvn -B verify
