/*
 * Reads the arguments as pairs of input and output jar paths and hands them all to one jetifier
 * processor built from the default config, which writes each transformed input to its paired
 * output.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs the served jetifier-processor over the given jars (pairs of input and output paths):
 * ARouter 1.5.2 and Glide 3.7.0 were built against the support library, so their support names go
 * to androidx.
 */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        // An unpaired last argument is skipped: with five arguments, i takes only 0 and 2, giving
        // two mappings.
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null).transform2(files, true, false);
    }
}
