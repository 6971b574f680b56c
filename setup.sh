#!/bin/sh
# One-time host setup (Debian 12, arm64 or amd64), as root: the Android resource tools, and
# Debian's ping where the app runs the phone's /system/bin/ping.
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
    || ! command -v unzip >/dev/null || [ ! -x /usr/bin/ping ]; then
  apt-get update
  apt-get install -y aapt android-framework-res unzip iputils-ping
fi
mkdir -p /system/bin
ln -sf /usr/bin/ping /system/bin/ping
