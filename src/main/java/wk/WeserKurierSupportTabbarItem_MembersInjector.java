/*
 * Sets the appResources field of an existing WeserKurierSupportTabbarItem: injectMembers() fetches
 * a value from the stored provider and hands it to the static injectAppResources(), which the
 * factory in the same package also calls directly.
 */
package wk;

import com.velrotor.reader.base.AppResources;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeserKurierSupportTabbarItem_MembersInjector implements MembersInjector<WeserKurierSupportTabbarItem> {
  private final Provider<AppResources> appResourcesProvider;

  public WeserKurierSupportTabbarItem_MembersInjector(Provider<AppResources> appResourcesProvider) {
    this.appResourcesProvider = appResourcesProvider;
  }

  public static MembersInjector<WeserKurierSupportTabbarItem> create(
      Provider<AppResources> appResourcesProvider) {
    return new WeserKurierSupportTabbarItem_MembersInjector(appResourcesProvider);
  }

  @Override
  public void injectMembers(WeserKurierSupportTabbarItem instance) {
    injectAppResources(instance, appResourcesProvider.get());
  }

  public static void injectAppResources(WeserKurierSupportTabbarItem instance,
      AppResources appResources) {
    // Writes the field directly, so it must be visible to this package; any earlier value is
    // overwritten.
    instance.appResources = appResources;
  }
}
