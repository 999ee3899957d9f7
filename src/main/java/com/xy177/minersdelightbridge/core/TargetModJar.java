/*
 * Holds the immutable details of one detected target jar: its file, implementation version,
 * resource namespace and whether its resources are compatible. The core plugin filters on
 * isResourceCompatible, and MixinBooterIsolation matches getFile against MixinBooter's jar
 * entries.
 */
package com.xy177.minersdelightbridge.core;

import java.io.File;

public final class TargetModJar {
    private final File file;
    private final String implementationVersion;
    private final String resourceNamespace;
    private final boolean resourceCompatible;

    /**
     * The constructor is package-private, so only classes in the core package can create
     * instances; every field is final and set once here.
     */
    TargetModJar(File file, String implementationVersion, String resourceNamespace, boolean resourceCompatible) {
        this.file = file;
        this.implementationVersion = implementationVersion;
        this.resourceNamespace = resourceNamespace;
        this.resourceCompatible = resourceCompatible;
    }

    public File getFile() { return file; }
    public String getImplementationVersion() { return implementationVersion; }
    public String getResourceNamespace() { return resourceNamespace; }
    public boolean isResourceCompatible() { return resourceCompatible; }
}
