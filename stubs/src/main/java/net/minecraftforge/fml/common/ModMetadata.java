// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.ModMetadata: a mod's id, name, version and authors.
package net.minecraftforge.fml.common;

import java.util.ArrayList;
import java.util.List;

public class ModMetadata {
    public String modId;
    public String name;
    public String version;
    public List<String> authorList = new ArrayList<String>();
}
