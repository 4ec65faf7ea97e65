#!/bin/bash
# Fetches the AARs below (Maven puts none on a class path), puts their classes into target/classes
# and makes R (package com.lgzkmbg.jhm and every library package) with Debian's aapt.
set -e
aars="androidx.appcompat:appcompat:1.3.1
androidx.appcompat:appcompat-resources:1.3.1
com.google.android.material:material:1.2.1
androidx.constraintlayout:constraintlayout:1.1.3
androidx.viewpager2:viewpager2:1.0.0
androidx.recyclerview:recyclerview:1.2.1
androidx.fragment:fragment:1.3.6
androidx.activity:activity:1.3.1
androidx.core:core:1.5.0
androidx.coordinatorlayout:coordinatorlayout:1.1.0
androidx.cardview:cardview:1.0.0
androidx.vectordrawable:vectordrawable:1.1.0
androidx.vectordrawable:vectordrawable-animated:1.1.0
androidx.drawerlayout:drawerlayout:1.0.0
androidx.customview:customview:1.0.0
androidx.viewpager:viewpager:1.0.0
androidx.interpolator:interpolator:1.0.0
androidx.loader:loader:1.0.0
androidx.exifinterface:exifinterface:1.3.3
androidx.savedstate:savedstate:1.1.0
androidx.lifecycle:lifecycle-runtime:2.3.1
androidx.lifecycle:lifecycle-viewmodel:2.3.1
androidx.lifecycle:lifecycle-livedata-core:2.3.1
androidx.arch.core:core-runtime:2.2.0
androidx.annotation:annotation-experimental:1.1.0
androidx.room:room-runtime:2.6.1
androidx.sqlite:sqlite:2.4.0
androidx.sqlite:sqlite-framework:2.4.0
com.github.bumptech.glide:glide:4.12.0
com.github.bumptech.glide:gifdecoder:4.12.0
io.github.lucksiege:pictureselector:v3.11.1
com.blankj:utilcodex:1.31.1
io.reactivex.rxjava3:rxandroid:3.0.2
androidx.test:monitor:1.8.0"
cd target
rm -rf aar aar-x r && mkdir -p aar-x r classes
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>aar</groupId><artifactId>aar</artifactId><version>1</version><dependencies>'
  for c in $aars; do
    IFS=: read -r g a v <<< "$c"
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
    echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
  done
  echo '</dependencies></project>'
} > aar-pom.xml
mvn -q -B -f aar-pom.xml dependency:copy-dependencies -DoutputDirectory=aar
res=() pkgs=com.kwad.sdk
for a in aar/*.aar; do
  d=aar-x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's/<id name=("[^"]*")[^>]*\/>/<item type="id" name=\1\/>/g' {} +
    find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's/@id\//@+id\//g' {} +
    res+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ --extra-packages "$pkgs"
