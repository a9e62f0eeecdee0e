/*
 * Lists every entry of a directory by opening a DirectoryStream with the glob "*" and copying it
 * into a List. The stream is closed on both paths: on failure closeFinally receives the thrown
 * error before it propagates, and on success it gets null after the list is built.
 */
package compat;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

/**
 * Helper for listing directory contents.
 */
public abstract class FileListing {

    // Uses java.nio.file.Files.newDirectoryStream for structured traversal
    public static List listDirectory(Path directory) throws IOException {
        if (directory == null)
            throw null;

        DirectoryStream<Path> stream = Files.newDirectoryStream(directory, "*");
        List result = null;

        try {
            if (stream == null)
                throw null;

            result = CollectionsKt.toList((DirectoryStream) stream);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(stream, e);
            }
        }

        CloseableKt.closeFinally(stream, null);
        return (List) result;
    }
}
