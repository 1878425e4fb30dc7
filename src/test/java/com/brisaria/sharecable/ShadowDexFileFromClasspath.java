/*
 * getClassNameList ignores the cookie and returns the binary name of every .class file in every
 * class-path directory, so each dex that ARouter scans appears to hold all of them; classes inside
 * jars are not listed. The walk is collected into a list inside the try, because closing the try
 * also closes the walk's stream.
 */
package com.brisaria.sharecable;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric there is no dex, so ARouter's scan of the app's route classes finds nothing.
 * This shadow answers the one native that lists a dex file's classes with the classes in the
 * class path's directories (target/classes holds the app's and the AARs' classes).
 */
@Implements(DexFile.class)
public class ShadowDexFileFromClasspath {
    @Implementation
    protected static String[] getClassNameList(Object cookie) {
        List<String> names = Stream.of(System.getProperty("java.class.path").split(File.pathSeparator))
                .map(File::new).filter(File::isDirectory).map(File::toPath)
                .flatMap(ShadowDexFileFromClasspath::classesUnder)
                .collect(Collectors.toList());
        return names.toArray(new String[0]);
    }

    private static Stream<String> classesUnder(Path root) {
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString())
                    .filter(s -> s.endsWith(".class"))
                    .map(s -> s.substring(0, s.length() - 6).replace(File.separatorChar, '.'))
                    .collect(Collectors.toList()).stream();
        } catch (IOException e) {
            // The IO error is wrapped because the stream's flatMap cannot throw a checked
            // exception.
            throw new UncheckedIOException(e);
        }
    }
}
