#!/bin/bash
# Unpacks the androidx AARs that copy-dependencies put in target/aars, adds their classes to
# target/classes, and links the resources with Debian's aapt into target/app.ap_ and R classes.
set -e
cd target
rm -rf aar r
mkdir -p aar r classes
res= pkgs=
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar)
  mkdir "$d"
  (cd "$d" && jar xf "../../$f")
  [ ! -f "$d/classes.jar" ] || (cd classes && jar xf "../$d/classes.jar")
  [ ! -d "$d/res" ] || res="$res -S $d/res"
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
# aapt rejects the <id name=.../> form that some of them use.
grep -rl '<id name=' aar | xargs -r sed -i 's/<id name=/<item type="id" name=/'
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_ -S ../src/main/res -A ../src/main/assets $res \
  --extra-packages "${pkgs#:}"
javac -nowarn -d classes $(find r -name R.java)
