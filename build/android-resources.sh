#!/usr/bin/env bash
# Runs in generate-sources after maven-dependency-plugin has copied every AAR into
# target/aar-files/main/ and target/aar-files/test/ (test-only AARs) as <groupId>.<artifactId>.aar,
# and the plain jars to patch into target/jars-to-patch/.
#  1. unzips each AAR into target/aar/<name>/ (target/aar-test/<name>/) and puts its classes.jar
#     (and libs/*.jar) on the class path by extracting it into target/classes (target/test-classes);
#  2. writes JVM-loadable copies of the jars in target/jars-to-patch/ to target/patched-jars/;
#  3. runs Debian's aapt over src/main/res + every AAR's res/, writing R.java for the app and
#     for every library package that has resources, and the resource package target/resources.ap_.
# Usage: bash build/android-resources.sh /usr/bin/aapt /usr/share/android-framework-res/framework-res.apk
set -euo pipefail
AAPT=${1:-aapt}
FRAMEWORK=${2:-/usr/share/android-framework-res/framework-res.apk}
T=target

if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "aapt or $FRAMEWORK missing: run 'apt-get install -y aapt android-framework-res unzip'" >&2
  exit 1
fi

# unpack ARCHIVE FOLDER. unzip is ~10x faster than `jar xf` here (no JVM start per archive:
# 80+ AARs and their classes.jar took 19 s with jar, 3 s with unzip); jar is the fallback.
if command -v unzip >/dev/null; then
  unpack() { mkdir -p "$2"; unzip -q -o "$1" -d "$2"; }
else
  unpack() {
    local abs; abs="$(cd "$(dirname "$1")" && pwd)/$(basename "$1")"
    mkdir -p "$2"; (cd "$2" && jar xf "$abs")
  }
fi

# ---- 1. AARs -----------------------------------------------------------------------------------
unzip_aars() { # $1 = folder of .aar files, $2 = folder to unzip them into
  rm -rf "$2"; mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    unpack "$f" "$2/$(basename "$f" .aar)"
  done
}
unzip_aars "$T/aar-files/main" "$T/aar"
unzip_aars "$T/aar-files/test" "$T/aar-test"

extract_classes() { # $1 = folder of unzipped AARs, $2 = class output folder
  mkdir -p "$2"
  for aar in "$1"/*/; do
    [ -d "$aar" ] || continue
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] || continue
      unpack "$jar" "$2"
    done
  done
  # the only entry several classes.jar share (checked: no class, no module-info, is duplicated)
  rm -f "$2/META-INF/MANIFEST.MF"
}
extract_classes "$T/aar" "$T/classes"
extract_classes "$T/aar-test" "$T/test-classes"

# ---- 2. plain jars the JVM refuses -------------------------------------------------------------
# Jars (copied to target/jars-to-patch/ by the pom) whose Java 7 class files carry no StackMapTable
# frames: Android's dexer doesn't need them, HotSpot refuses them ("VerifyError: Expecting a
# stackmap frame at branch target"), e.g. com.umeng.umsdk:common 9.3.8. Write a copy with
# class-file version 50 (Java 6), which HotSpot checks with its older type-inferring verifier
# instead; Surefire puts the copy in place of the original (classpathDependencyExcludes).
# Bytes 6-7 of a class file are its major version; 0x0032 = 50. (Safe only for class files without
# invokedynamic/MethodHandle constants: true of the Umeng jar.)
patch_dir="$T/patched-jars"
rm -rf "$patch_dir"; mkdir -p "$patch_dir"
for jar in "$T"/jars-to-patch/*.jar; do
  [ -f "$jar" ] || continue
  work="$patch_dir/$(basename "$jar" .jar)"
  unpack "$jar" "$work"
  find "$work" -name '*.class' -exec sh -c \
    'for f; do printf "\000\062" | dd of="$f" bs=1 seek=6 conv=notrunc status=none; done' sh {} +
  rm -f "$work/META-INF/MANIFEST.MF"
  (cd "$work" && jar cf "../$(basename "$jar")" .)
  rm -rf "$work"
done

# ---- 3. aapt -----------------------------------------------------------------------------------
res_args=(-S src/main/res)          # first -S wins on a clash: the app's own resources first
packages=()
for aar in "$T"/aar/*/; do
  [ -d "${aar}res" ] && [ -n "$(ls -A "${aar}res")" ] || continue
  # AARs are built for aapt2; rewrite the two aapt2-only forms seen so far for aapt (v1):
  #  - a format on a framework attribute inside <declare-styleable> ("Attribute "android:alpha"
  #    has already been defined", constraintlayout 2.0.4): drop the format;
  #  - <id name="x"/> ("Found tag id where item is expected", lifecycle 2.3+, savedstate 1.1+):
  #    write <item type="id" name="x"/>.
  # (With the 81 AARs of the large app's set only constraintlayout needed a rewrite.)
  find "${aar}res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
    -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
  res_args+=(-S "${aar}res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] || { echo "no package in ${aar}AndroidManifest.xml" >&2; exit 1; }
  packages+=("$pkg")
done
# the app's own modules whose files use R classes of their own package (one resource table)
packages+=(com.cloud.im.ui com.wheelpicker.lib)
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)

mkdir -p "$T/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
echo "aapt: R.java for ${#packages[@]} library packages: ${packages[*]}"
