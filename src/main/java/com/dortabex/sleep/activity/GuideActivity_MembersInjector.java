/*
 * Fills the adapterGuidePage field of a GuideActivity. The constructor or create keeps a Provider,
 * and injectMembers takes one adapter from it per call and passes it to the static setter, which
 * writes the field.
 */
package com.dortabex.sleep.activity;

import com.dortabex.sleep.adapter.AdapterGuidePage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<AdapterGuidePage> adapterGuidePageProvider;

  public GuideActivity_MembersInjector(Provider<AdapterGuidePage> adapterGuidePageProvider) {
    this.adapterGuidePageProvider = adapterGuidePageProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<AdapterGuidePage> adapterGuidePageProvider) {
    return new GuideActivity_MembersInjector(adapterGuidePageProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // Asks the provider on each injection, so the adapter's own FragmentActivity comes from
    // whatever that provider builds at that moment.
    injectAdapterGuidePage(instance, adapterGuidePageProvider.get());
  }

  public static void injectAdapterGuidePage(GuideActivity instance,
      AdapterGuidePage adapterGuidePage) {
    instance.adapterGuidePage = adapterGuidePage;
  }
}
