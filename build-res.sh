#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied into
# target/aars, merges their classes into target/classes (main) and target/test-classes (test only),
# makes R.java and the resource package with aapt from src/main/res and the AARs' res, and the
# shop stand-in's TLS key.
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

# The shop stand-in's TLS key (target/shop.p12, for the server) and its certificate alone
# (target/shop-trust.p12, the trust store the test JVM and the start command are given).
if [ ! -f $t/shop-trust.p12 ]; then
  rm -f $t/shop.p12
  keytool -genkeypair -alias shop -keyalg RSA -keysize 2048 -validity 3650 -dname CN=shop.example \
    -ext SAN=dns:shop.example,dns:catalog.example,dns:backend.example,dns:shop-api.example,dns:localhost \
    -keystore $t/shop.p12 -storetype PKCS12 -storepass blackjack
  keytool -exportcert -alias shop -keystore $t/shop.p12 -storepass blackjack -file $t/shop.crt
  keytool -importcert -noprompt -alias shop -file $t/shop.crt -keystore $t/shop-trust.p12 -storetype PKCS12 \
    -storepass blackjack
fi
