#!/usr/bin/env bash
# Unpack the AARs that maven-dependency-plugin copied to target/aar-files, put their
# classes on the class path (target/classes), compile app + library resources with
# Debian's aapt (v1) into target/resources.ap_, and generate R.java for the app and
# for each library package. Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk     # API 29
APP_PKG=com.mivotor.lkjy
GEN=$T/generated-sources/r
for c in aapt unzip; do command -v $c >/dev/null || { echo "missing $c: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f $FW ] || { echo "missing $FW: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf $GEN $T/rtxt
mkdir -p $T/aars $T/classes $GEN $T/rtxt $T/assets $T/generated-test-resources/robolectric/com/android/tools

# android:lStar (API 31) is used by androidx.core >= 1.7 but missing from the API 29
# framework-res.apk: give aapt a tiny extra "android" package holding it at its real id.
if [ ! -f $T/fwx/fwx.apk ]; then
  mkdir -p $T/fwx/res/values
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $T/fwx/AndroidManifest.xml
  echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $T/fwx/res/values/attrs.xml
  aapt package -f -x -M $T/fwx/AndroidManifest.xml -S $T/fwx/res -F $T/fwx/fwx.apk
fi

resargs=()
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*' >/dev/null 2>&1 || true
    done
    if [ -d "$d/res" ]; then
      # aapt v1 + API 29 framework cannot compile resources qualified for API >= 30
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      # aapt2-only syntax -> aapt v1
      vals=$(find "$d/res" -path '*/values*' -name '*.xml')
      [ -n "$vals" ] && sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                               -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
                               -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#g' $vals
      # aapt v1 rejects forward references to ids declared later in the same file
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      # <macro> (material >= 1.8): inline @macro/x references, drop the definitions
      if [ -n "$vals" ] && grep -q '<macro ' $vals; then
        sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([<"]\\)|\2\\1|g#p' $vals > $T/macros.sed
        find "$d/res" -name '*.xml' -exec sed -i -f $T/macros.sed -e '/<macro /d' {} +
      fi
    fi
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resargs+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    cat "$d/R.txt" >> "$T/rtxt/$pkg"
  fi
done

# app resources first: with several -S the leftmost wins
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FW -I $T/fwx/fwx.apk \
  -S src/main/res "${resargs[@]}" \
  -J $GEN --output-text-symbols $T \
  -F $T/resources.ap_ 2> >(grep -v 'ResourceType W' >&2)

# library R classes: only the symbols in each AAR's R.txt, with the ids aapt just assigned
for p in $T/rtxt/*; do
  pkg=$(basename "$p"); out=$GEN/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  sort -u "$p" | awk -v pkg="$pkg" '
    NR==FNR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[k]=v; next }
    { k=$2" "$3; v=(k in val)?val[k]:($1=="int[]"?"{}":"0")
      if (!($2 in seen)) { seen[$2]=1; types[++nt]=$2 }
      body[$2]=body[$2] "    public static " $1 " " $3 " = " v ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i=1;i<=nt;i++) { print "  public static final class " types[i] " {"; printf "%s", body[types[i]]; print "  }" }
          print "}" }' $T/R.txt - > "$out"
done

cat > $T/generated-test-resources/robolectric/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$(cd $T && pwd)/assets
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=$APP_PKG
P
