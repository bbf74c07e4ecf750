#!/bin/sh
set -e
T=target C=node_modules/@capacitor/android/capacitor/src/main P=com.getcapacitor.android
npm ci
for l in $(cat libs.lock); do mvn -q dependency:copy -Dartifact=$l -DoutputDirectory=$T/libs; done
for a in $T/libs/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; cp $d/classes.jar $d.jar
  # aapt2 crashes linking its res, used only by Cordova's splash screen.
  case $a in *splashscreen*) continue; esac
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt2 compile --dir $C/res -o $T/libs/capacitor.zip
aapt2 compile --dir src/main/res -o $T/app.zip
awk '/class/{t=$(NF-1)} /int/{t=="style"&&gsub("_",".",$4); print "dev.nordalio.optistate:" t "/" $4 " = " substr($6,1,10)}' src/main/java/dev/nordalio/optistate/R.java |
aapt2 link -o $T/app.apk -I $T/libs/android-all-*.jar --manifest src/main/AndroidManifest.xml --stable-ids /dev/stdin \
  --java $T/gen --extra-packages $P -A src/main/assets -A $C/assets $T/libs/*.zip $T/app.zip
rm $T/gen/dev/nordalio/optistate/R.java
javac -d $T/classes -cp "$T/libs/*" $(find $C/java $T/gen src -name '*.java')
java -cp $T/classes:"src/test/resources:$T/libs/*" org.junit.runner.JUnitCore dev.nordalio.optistate.MainActivityTest
