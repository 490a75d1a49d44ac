#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that it copied into target/aar-main and
# target/aar-test, puts their classes into target/classes and target/test-classes, and runs aapt
# once over the app's and the AARs' resources, for R and for target/resources.ap_ (Robolectric).
set -eu
cd "$(dirname "$0")/.."
res=()
packages=()
for kind in main test; do
  classes=target/classes
  [ "$kind" = test ] && classes=target/test-classes
  mkdir -p "$classes"
  for aar in target/aar-$kind/*.aar; do
    [ -f "$aar" ] || continue
    dir=target/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    if [ "$kind" = main ] && [ -d "$dir/res" ]; then
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
