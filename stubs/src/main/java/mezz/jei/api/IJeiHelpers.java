// Stand-in for JEI 1.12's mezz.jei.api.IJeiHelpers: hands out the GUI helper.
package mezz.jei.api;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
