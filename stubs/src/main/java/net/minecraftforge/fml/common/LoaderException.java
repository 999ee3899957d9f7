// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.LoaderException: stops mod loading.
package net.minecraftforge.fml.common;

public class LoaderException extends RuntimeException {
    public LoaderException(String message) { super(message); }
    public LoaderException(String message, Throwable cause) { super(message, cause); }
}
