/*
 * Fills the tabbarItemFactory field of an already built CSWebviewModule: injectMembers() gets a
 * TabBarItemFactory from the stored provider and passes it to the static
 * injectTabbarItemFactory(), the same method the factory in this package calls after construction.
 */
package wk.weekli;

import com.velrotor.reader.base.modules.factory.TabBarItemFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CSWebviewModule_MembersInjector implements MembersInjector<CSWebviewModule> {
  private final Provider<TabBarItemFactory> tabbarItemFactoryProvider;

  public CSWebviewModule_MembersInjector(Provider<TabBarItemFactory> tabbarItemFactoryProvider) {
    this.tabbarItemFactoryProvider = tabbarItemFactoryProvider;
  }

  public static MembersInjector<CSWebviewModule> create(
      Provider<TabBarItemFactory> tabbarItemFactoryProvider) {
    return new CSWebviewModule_MembersInjector(tabbarItemFactoryProvider);
  }

  @Override
  public void injectMembers(CSWebviewModule instance) {
    // The provider is asked on every call, so injecting the same instance twice may assign a
    // different TabBarItemFactory.
    injectTabbarItemFactory(instance, tabbarItemFactoryProvider.get());
  }

  public static void injectTabbarItemFactory(CSWebviewModule instance,
      TabBarItemFactory tabbarItemFactory) {
    instance.tabbarItemFactory = tabbarItemFactory;
  }
}
