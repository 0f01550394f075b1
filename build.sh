#!/bin/sh
set -e
npm i
C=node_modules/@capacitor/android/capacitor/src/main T=target J=target/lib/*
java -jar /usr/share/java/ivy.jar -warn -ivy ivy.xml -retrieve "$T/lib/[artifact]-[revision].[ext]" >/dev/null
mkdir -p $T/aar $T/gen $T/classes
for a in $T/lib/*.aar; do
  d=$T/aar/$(basename $a .aar); unzip -qo $a -d $d; J="$J:$d/classes.jar"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  [ -d $d/res ] && S="$S -S $d/res"
done
sed -i 's/<id name/<item type="id" name/' $T/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $S -A src/main/assets -A $C/assets \
  -I $T/lib/android-all-*.jar --target-sdk-version 34 -F $T/app.apk -J $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -nowarn -d $T/classes -cp "$J" $(find src/*/java $C/java $T/gen -name '*.java')
java -cp "$T/classes:src/test/resources:$J" org.junit.runner.JUnitCore ai.eltavik.vellumassistantios.MainActivityTest
