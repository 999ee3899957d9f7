// Stand-in for MixinBooter's zone.rong.mixinbooter.service.ModDiscoverer: the jars whose manifest mixins it will apply.
package zone.rong.mixinbooter.service;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class ModDiscoverer {
    private static final Set<File> manifestMixinJars = new LinkedHashSet<File>();

    private static Set<File> manifestMixinJars() { return manifestMixinJars; }
}
