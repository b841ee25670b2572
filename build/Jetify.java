// Rewrites support-library AARs to AndroidX, as the Android Gradle plugin's jetifier step does.
// Run by build/android.sh: java -cp 'target/jetifier/*' build/Jetify.java IN.aar OUT.aar
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Config c = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor p = Processor.Companion.createProcessor3(c, false, false, true, false, true, null);
        p.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
