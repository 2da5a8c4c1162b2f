#!/usr/bin/env bash
# Unpacks the AAR dependencies Maven copied, puts their classes on the class path and runs aapt.
#   build/aar.sh main <target dir> <framework-res.apk>   classes into target/classes, R and resources.ap_
#   build/aar.sh test <target dir> <framework-res.apk>   test AARs' classes into target/test-classes
set -euo pipefail
mode=$1; target=$2; framework=$3
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/tmp"

unpack() { # <dir of .aar files> <classes dir>
  local aar name dir jar
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      (cd "$dir" && jar xf "$aar")
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] || continue
      (cd "$2" && unzip -qo "$jar" -x 'META-INF/*') || [ $? -eq 11 ]
    done
  done
}

if [ "$mode" = test ]; then
  unpack "$target/test-aar-files" "$target/test-classes"
  exit 0
fi

unpack "$target/aar-files" "$target/classes"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
