/*
 * Supplies CSWebviewModule objects to Dagger: get() creates an instance with newInstance() and
 * then fills its tabbarItemFactory through CSWebviewModule_MembersInjector, taking a
 * TabBarItemFactory from the provider on each call.
 */
package wk.weekli;

import com.velrotor.reader.base.modules.factory.TabBarItemFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CSWebviewModule_Factory implements Factory<CSWebviewModule> {
  private final Provider<TabBarItemFactory> tabbarItemFactoryProvider;

  public CSWebviewModule_Factory(Provider<TabBarItemFactory> tabbarItemFactoryProvider) {
    this.tabbarItemFactoryProvider = tabbarItemFactoryProvider;
  }

  @Override
  public CSWebviewModule get() {
    CSWebviewModule instance = newInstance();
    CSWebviewModule_MembersInjector.injectTabbarItemFactory(instance, tabbarItemFactoryProvider.get());
    return instance;
  }

  public static CSWebviewModule_Factory create(
      Provider<TabBarItemFactory> tabbarItemFactoryProvider) {
    return new CSWebviewModule_Factory(tabbarItemFactoryProvider);
  }

  // Creates the module without its dependency; callers using this alone must set tabbarItemFactory
  // themselves, as get() does.
  public static CSWebviewModule newInstance() {
    return new CSWebviewModule();
  }
}
