# Builds the app and starts MainActivity under Robolectric.
set -e
command -v aapt2 || { apt-get update && apt-get install -y aapt; }
npm i --no-save @capacitor/android@6.2.1
C=node_modules/@capacitor/android/capacitor/src/main M=src/main/AndroidManifest.xml P=com.getcapacitor.android
mkdir -p b/c/com/android/tools
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=b
java -jar b/ivy-2.5.2.jar -ivy ivy.xml -retrieve 'b/l/[artifact]-[revision](-[classifier]).[ext]' -types jar aar bundle
for f in b/l/*.aar; do d=b/$(basename $f .aar); unzip -qo $f -d $d; P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml); done
for d in b/*/res $C/res src/main/res; do aapt2 compile --dir $d -o b/$((++i)).zip; R="$R -R b/$i.zip"; done
awk -F'[ =;]+' '/class/{t=$6}/ int /{n=$5;if(t=="style")gsub("_",".",n);print "com.galritor.dayByDay:"t"/"n" = "$6}' src/main/java/com/galritor/dayByDay/R.java >b/ids
aapt2 link -I b/l/android-all-*.jar --manifest $M --auto-add-overlay $R -A src/main/assets -A $C/assets --java b/g --extra-packages $P --stable-ids b/ids -o b/app.apk
rm b/g/com/galritor/dayByDay/R.java
J="b/c:b/l/*:$(echo b/*/classes.jar | tr ' ' :)"
javac -d b/c -cp "$J" $(find src $C/java b/g -name '*.java')
printf "android_merged_manifest=$M\nandroid_resource_apk=b/app.apk\n" >b/c/com/android/tools/test_config.properties
java -cp "$J" org.junit.runner.JUnitCore com.galritor.dayByDay.MainActivityTest
