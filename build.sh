#!/usr/bin/env bash
# Installs the Debian tools the Maven build calls when they are missing, then runs Maven (default: the tests).
set -euo pipefail
cd "$(dirname "$0")"

need=()
command -v aapt  >/dev/null 2>&1 || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
command -v gcc   >/dev/null 2>&1 || need+=(gcc)
if [ ${#need[@]} -gt 0 ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q
  apt-get install -y -q --no-install-recommends "${need[@]}"
fi

mvn -B test "$@"
