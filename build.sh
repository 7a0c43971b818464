#!/bin/sh -e
# Compile, link the resources with R.java's ids, add androidx.test:monitor's classes, then test.
mvn -q test-compile
awk '/class [a-z]+ \{/{t=$5}/int/{sub(";","");printf "com.sellerex.books32833:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/sellerex/books32833/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
m=~/.m2/repository
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
unzip -qo $m/androidx/test/monitor/*/monitor-*.aar classes.jar -d target
unzip -qo target/classes.jar -d target/test-classes
mvn test
