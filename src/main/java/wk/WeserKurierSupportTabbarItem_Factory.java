/*
 * Supplies WeserKurierSupportTabbarItem objects to Dagger: get() builds a bare instance with
 * newInstance() and then sets its appResources through the members injector, asking the provider
 * for a value on every call.
 */
package wk;

import com.velrotor.reader.base.AppResources;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeserKurierSupportTabbarItem_Factory implements Factory<WeserKurierSupportTabbarItem> {
  private final Provider<AppResources> appResourcesProvider;

  public WeserKurierSupportTabbarItem_Factory(Provider<AppResources> appResourcesProvider) {
    this.appResourcesProvider = appResourcesProvider;
  }

  @Override
  public WeserKurierSupportTabbarItem get() {
    // The no-argument constructor takes no dependencies, so the AppResources value is set only
    // after construction, on the next line.
    WeserKurierSupportTabbarItem instance = newInstance();
    WeserKurierSupportTabbarItem_MembersInjector.injectAppResources(instance, appResourcesProvider.get());
    return instance;
  }

  public static WeserKurierSupportTabbarItem_Factory create(
      Provider<AppResources> appResourcesProvider) {
    return new WeserKurierSupportTabbarItem_Factory(appResourcesProvider);
  }

  public static WeserKurierSupportTabbarItem newInstance() {
    return new WeserKurierSupportTabbarItem();
  }
}
