#!/usr/bin/env python3
"""Android build steps Maven has no plugin for here: unpacks the AARs that maven-dependency-plugin copied
(classes into the class folders, res/ for aapt), runs Debian's aapt 1 on the app's manifest and res/ with the
AARs' res/ overlaid, and writes each AAR's R class with the final ids of the app's R.txt.

Usage: android.py <project dir> <target dir> <framework-res.apk>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.selvanix.beginner"
# Jetifier's moves for the support-library names that AARs built before AndroidX still use.
JETIFIED = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/content/", b"androidx/core/content/"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    if b"android/support/" not in data:
        return data
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], "big")
    index = 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFIED:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            index += 1 if tag in (5, 6) else 0  # longs and doubles take two slots
        index += 1
    return bytes(out + data[i:])


def unpack(aar, classes_dir, res_root):
    """Unpacks one AAR; returns (package, R.txt text, res dir or None)."""
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = z.read("R.txt").decode("utf-8") if "R.txt" in names else ""
        for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
            path = os.path.join(res_root, "jars", name + "-" + os.path.basename(jar))
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(z.read(jar))
            with zipfile.ZipFile(path) as j:
                for entry in j.namelist():
                    if entry.endswith("/") or entry.startswith("META-INF/versions/") or (
                            entry.endswith(".kotlin_module") and "test-classes" in classes_dir):
                        continue
                    out = os.path.join(classes_dir, entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(jetify(j.read(entry)) if entry.endswith(".class") else j.read(entry))
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            return package, rtxt, None
        res_dir = os.path.join(res_root, name, "res")
        for entry in res:
            folder = entry.split("/")[1]
            version = re.search(r"-v(\d+)(-|$)", folder)
            if version and int(version.group(1)) >= 30:
                continue  # aapt 1 knows API 29 at most
            data = z.read(entry)
            if entry.endswith(".xml"):
                data = rewrite(data.decode("utf-8"), folder.startswith("values")).encode("utf-8")
            out = os.path.join(res_dir, entry[4:])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)
        return package, rtxt, res_dir


def rewrite(text, values):
    """The rewrites aapt 1 needs in AAR resources written for newer tools."""
    if values:
        text = re.sub(r"<id name=", '<item type="id" name=', text)
        text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


def symbols(rtxt):
    """R.txt lines as {(type, name): (java type, value)}."""
    table = {}
    for line in rtxt.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_r(package, rtxt, final, out_dir):
    by_type = {}
    for (rtype, name), (jtype, value) in symbols(rtxt).items():
        jtype, value = final.get((rtype, name), (jtype, value))
        by_type.setdefault(rtype, []).append("public static %s%s %s = %s;" % (
            "" if jtype == "int[]" else "final ", jtype, name, value.replace("{", "new int[] {") if jtype == "int[]" else value))
    body = "".join("public static final class %s {\n%s\n}\n" % (t, "\n".join(sorted(f))) for t, f in sorted(by_type.items()))
    path = os.path.join(out_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def main():
    base, target, framework = sys.argv[1:4]
    work = os.path.join(target, "aar", "unpacked")
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    libs = []
    for scope, classes in (("main", "classes"), ("test", "test-classes")):
        for aar in sorted(glob.glob(os.path.join(target, "aar", scope, "*.aar"))):
            if scope == "test" and os.path.exists(os.path.join(target, "aar", "main", os.path.basename(aar))):
                continue
            package, rtxt, res_dir = unpack(aar, os.path.join(target, classes), work)
            if scope == "main":
                libs.append((package, rtxt, res_dir))
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-S", os.path.join(base, "src", "main", "res")]
    for _, _, res_dir in libs:
        if res_dir:
            command += ["-S", res_dir]
    command += ["-I", framework, "-J", gen, "--output-text-symbols", target,
                "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(command, check=True)
    with open(os.path.join(target, "R.txt")) as f:
        final = symbols(f.read())
    done = {APP_PACKAGE}
    for package, rtxt, _ in libs:
        if package not in done and rtxt:
            done.add(package)
            write_r(package, rtxt, final, gen)


if __name__ == "__main__":
    main()
