#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their
# classes into target/classes, filters their res/ for Debian's aapt (v1) and compiles all resources
# into target/calci.ap_ with the R classes of the libraries. The app's own R is the checked-in R.java.
set -euo pipefail
cap=node_modules/@capacitor/android/capacitor/src/main
out=target/generated-sources/r
rm -rf target/aar-res "$out" && mkdir -p target/aar-res target/classes "$out"
res=(-S src/main/res -S "$cap/res")
packages=com.getcapacitor.android
for aar in target/aar/*.aar; do
  dir=target/aar-res/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
  if unzip -p "$dir/classes.jar" | grep -a "${package//.//}/R\\$" >/dev/null; then packages+=":$package"; fi
  [ -d "$dir/res" ] || continue
  rm -rf "$dir"/res/*-v[3-9][0-9]
  res+=(-S "$dir/res")
  # aapt v1 refuses these newer forms: macros, android:lStar, <id>, format on android: attrs,
  # forward @id references in layouts and percent dimens.
  perl -0777 -e '
    @files = glob("$ARGV[0]/*/*.xml");
    for $f (@files) { open F, $f; $t{$f} = <F>; $macro{$1} = $2 while $t{$f} =~ m{<macro name="([^"]+)">([^<]*)</macro>}g }
    for $f (@files) {
      $_ = $t{$f};
      s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
      s{\@macro/(\w+)}{$macro{$1}}g;
      s{<attr name="android:lStar"\s*/>}{}g;
      s{<id name=}{<item type="id" name=}g;
      s{<attr (?:format="[^"]*" )?(name="android:\w+")(?: format="[^"]*")?}{<attr $1}g;
      s{"\@id/}{"\@+id/}g if $f =~ m{/layout[^/]*/};
      s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item type="dimen" name="$1">$2</item>}g;
      if ($_ ne $t{$f}) { open F, ">", $f; print F $_ }
    }' "$dir/res"
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
  -A "$cap/assets" -I /usr/share/android-framework-res/framework-res.apk -F target/calci.ap_ \
  -J "$out" --extra-packages "$packages"
rm "$out/com/selrinor/calci/R.java"
# core's ColorStateListItem lost android:lStar above; the classes still read its index.
grep -rl 'ColorStateListItem_lStar' "$out" | xargs sed -i \
  's/^\(\s*public static int ColorStateListItem_\)lStar = \(.*\);/&\n\1android_lStar = \2;/'
