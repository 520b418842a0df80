#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied into
# target/aars, merges their classes into target/classes (main) and target/test-classes (test only),
# and makes R.java and the resource package with aapt from src/main/res and the AARs' res.
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/aapt

merge() { # aar, unpack folder, classes folder
  rm -rf "$2" && mkdir -p "$2" && unzip -qo "$1" -d "$2"
  for jar in "$2"/classes.jar "$2"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$3"
  done
  rm -rf "$3/META-INF"
}

res=() packages=()
for aar in $t/aars/main/*.aar; do
  dir=$t/aars/unpacked/$(basename "$aar" .aar)
  merge "$aar" "$dir" $t/classes
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $t/aars/test/*.aar; do
  [ -f "$t/aars/main/$(basename "$aar")" ] || merge "$aar" "$t/aars/unpacked/$(basename "$aar" .aar)" $t/test-classes
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J $t/generated-sources/aapt -F $t/blackjack.ap_
