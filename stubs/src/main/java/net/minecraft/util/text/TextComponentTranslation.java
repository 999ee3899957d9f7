// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentTranslation: a key with arguments.
package net.minecraft.util.text;

import net.minecraft.client.resources.I18n;

public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override public String func_150260_c() { return I18n.func_135052_a(key, args); }
    @Override public String func_150254_d() { return func_150260_c(); }
    /**
     * Gives the translated text, while Minecraft prints the key, arguments and style.
     */
    @Override public String toString() { return func_150260_c(); }
}
