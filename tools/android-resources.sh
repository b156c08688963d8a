#!/usr/bin/env bash
# Unpacks the AAR dependencies (test-only ones onto target/test-classes) (classes onto target/classes, res/ for aapt), runs Debian's aapt to
# generate R for the app, the AAR packages and com.evmevio.weichat, and writes Robolectric's
# test_config.properties and the tests' hosts file.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=()
packages="com.evmevio.weichat"
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*' || [ $? = 11 ]
  fi
  for jar in "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' || [ $? = 11 ]; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
done
# PullToRefresh, served as an apklib (copied by maven-dependency-plugin): its src/ is a source
# root (build-helper), its res/ and R package go to aapt. PullToRefreshWebView*.java stay out:
# they need android.util.FloatMath, which android-all 15 lacks.
if [ -f "$T/pulltorefresh.apklib" ]; then
  rm -rf "$T/pulltorefresh"
  unzip -qo "$T/pulltorefresh.apklib" 'src/*' 'res/*' -x '*/PullToRefreshWebView*.java' -d "$T/pulltorefresh"
  res_args+=(-S "$T/pulltorefresh/res")
  packages="$packages:com.handmark.pulltorefresh.library"
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# AARs that only the tests use (androidx.test): their classes go to the test class path
for aar in "$T"/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] && continue
  dir="$T/aar-unpacked/test-$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qo "$aar" classes.jar -d "$dir"
  unzip -qo "$dir/classes.jar" -d "$T/test-classes" -x 'META-INF/*' || [ $? = 11 ]
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$packages" \
  -F "$T/resources.ap_"
# The hosts file for the tests: the host names the app calls resolve to a loopback address of this
# checkout's own (127.0.N.1), where the server replacement listens, so checkouts do not share ports.
ip="127.0.$(( $(pwd | cksum | cut -d' ' -f1) % 250 + 1 )).1"
sed "s/^127\.0\.0\.1 /$ip /" src/test/resources/hosts > "$T/hosts"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.pelveno.lqz
PROPS
