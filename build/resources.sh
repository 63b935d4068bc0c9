#!/usr/bin/env bash
# Builds what an Android build would from the unpacked AARs (copied to target/aar by maven-dependency-plugin):
# each AAR's classes.jar unpacked into target/classes, one resource table (target/resources.ap_) and
# the R classes of the app and of every library package (target/generated-sources/r) by Debian's
# aapt, and the test_config.properties through which Robolectric reads that table.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-test $T/generated-sources/r $T/test-classes/com/android/tools
res_args=()
packages=(com.quavafen.wallpaper com.obraren.tool.base com.xm.ark cn.prisanex.notification)
for aar in $T/aar/*.aar; do
  dir=${aar%.aar}
  name=$(basename "$dir")
  if [[ ! -d $dir || $aar -nt $dir ]]; then
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    # aapt v1 reads <item type="id"> but not the newer <id> tag
    [[ -d $dir/res/values ]] && sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' "$dir"/res/values/*.xml
  fi
  if [[ $name == monitor-* ]]; then
    cp "$dir/classes.jar" $T/aar-test/classes.jar
    continue
  fi
  if [[ -f $dir/classes.jar && ! -f $dir/.unpacked ]]; then
    if [[ $name == arouter-api-* || $name == refresh-* ]]; then
      python3 build/jetify.py "$dir/classes.jar" "$dir/classes-jetified.jar"
      mv "$dir/classes-jetified.jar" "$dir/classes.jar"
    fi
    unzip -qo "$dir/classes.jar" -d $T/classes
    touch "$dir/.unpacked"
  fi
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
  fi
done
# ARouter's compiler, jetified, as an artifact of a repository in the build folder (pom.xml)
repo=$T/jetified-repo/com/alibaba/arouter-compiler-jetified/1.5.2
if [[ ! -f $repo/arouter-compiler-jetified-1.5.2.jar ]]; then
  mkdir -p $repo
  python3 build/jetify.py $T/processor/arouter-compiler-1.5.2.jar $repo/arouter-compiler-jetified-1.5.2.jar
  cat > $repo/arouter-compiler-jetified-1.5.2.pom <<POM
<project xmlns="http://maven.apache.org/POM/4.0.0">
  <modelVersion>4.0.0</modelVersion>
  <groupId>com.alibaba</groupId>
  <artifactId>arouter-compiler-jetified</artifactId>
  <version>1.5.2</version>
  <dependencies>
    <dependency><groupId>com.alibaba</groupId><artifactId>arouter-annotation</artifactId><version>1.0.6</version></dependency>
    <dependency><groupId>com.squareup</groupId><artifactId>javapoet</artifactId><version>1.8.0</version></dependency>
    <dependency><groupId>org.apache.commons</groupId><artifactId>commons-lang3</artifactId><version>3.5</version></dependency>
    <dependency><groupId>org.apache.commons</groupId><artifactId>commons-collections4</artifactId><version>4.1</version></dependency>
    <dependency><groupId>com.alibaba</groupId><artifactId>fastjson</artifactId><version>1.2.69</version></dependency>
  </dependencies>
</project>
POM
fi
assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.beckonandroid.server.ctseligib.a
PROPS
