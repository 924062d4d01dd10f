/*
 * Builds the SheetSection for the second consent layer: a title section, a button footer and a
 * list of labelled sections of categories and services. The builder extends SettingsMapper, reads
 * settings, and fixes showDetails and singleGroup once at construction from settings.z().
 * singleGroup shapes the output: it empties the legal links, collapses the sections into one
 * unlabelled category list, omits per-category service lists and moves the controller info into
 * that category list. createSecondLayer is the entry point, and every private helper is reached
 * through it.
 */
package app.consent.settings

import com.usercentrics.sdk.models.settings.a_2
import com.usercentrics.sdk.models.settings.c_2
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import consent.ContentImage
import app.consent4.BridgeRequest
import app.consent4.CategoryConsent
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import domain.ConsentConverter
import consent.model.LinkMapper
import consent.model.ServiceBundle
import consent.model.SettingsMapper
import app.model.Query2
import app.model.Connection
import app.model.ConnectionSettings
import app.model.ConsentEvent
import app.model.ConsentLinks
import app.model.ConsentSettings3
import app.model.ContentSection
import app.model.Credential
import app.model.DisplayItem
import app.model.InfoLink
import app.model.ItemListHolder
import app.model.ListItem
import app.model.ParamList
import app.model.ItemListWrapper
import app.model.KeyValue
import app.model.Label
import app.model.LabeledValue
import app.model.OptionState
import app.model.ServiceConfig
import app.model.SessionConfig
import app.model.SettingsState
import app.model.SheetSection
import app.text3.TextUtils2 as TextUtils

class SecondLayerBuilder(

  settings: UsercentricsSettings,
  val localization: LegalBasisLocalization,
  val textProvider: Connection,
  val controllerId: String,
  val categories: List<UsercentricsCategory>,
  val services: List<ServiceConfig>,
  val layout: SessionConfig,

  ) : SettingsMapper(settings) {

  /**
   * Both flags are plain Boolean vals read once here, so the builder keeps these values for its
   * whole life.
   */
  val showDetails: Boolean = settings.z().f()
  val singleGroup: Boolean = settings.z().d()

  /**
   * Maps every name in settings.v() to a Credential and sorts them by digest. It returns a
   * ContentSection with settings.u() attached only when settings.z().e() is not true and
   * TextUtils.hasMultiple accepts the sorted list. Otherwise it returns null, which leaves that
   * slot of the title ListItem empty.
   */
  private fun createSortedNames(): ContentSection? {
    val data = settings.v()
    val list = data.map { name ->
      Credential(name)
    }
    return list.sortedWith(
      ValueComparator
    ).let { data ->
      if (settings.z().e() != true &&
        TextUtils.hasMultiple(data)
      ) {
        val util = Credential(settings.u())
        ContentSection(data, util)
      } else {
        null
      }
    }
  }

  /**
   * sortedWith is stable, so credentials with equal digests keep their order from settings.v().
   */
  private object ValueComparator : Comparator<Credential> {
    override fun compare(
      o1: Credential, o2: Credential
    ): Int {
      return compareValues(o1.digest, o2.digest)
    }
  }

  val title: String
    get() {
      val set = settings.z().a()
      // Falls back to settings.t().b() when z().a() is null or blank, so a value of "  " yields
      // t().b(); the final ?: "" keeps the result non-null even if the fallback is null.
      return (if (set.isNullOrBlank()) settings.t().b()
      else settings.z().a()) ?: ""
    }
  val denyLabel: String
    get() {
      // The label is empty when settings.z().c() is true, and createButtonsLayer drops the deny
      // button under that same condition, so this empty label is not put on a button there.
      return if (settings.z().c() != true) {
        (if (
          settings.z().b().isNullOrBlank()
        ) settings.t().d() else settings.z().b()) ?: ""
      } else {
        ""
      }
    }

  private fun createTitleSection(): DisplayItem {
    // An empty t().X() counts as missing and falls back to t().v().
    val titleText = TextUtils.emptyToNull(
      settings.t().X()
    ) ?: settings.t().v()
    val descriptionText = settings.t().Y() ?: ""
    val position = defaultPosition
    val sortedNames = createSortedNames()
    val customUIConfig = settings.j()
    val customValue = customUIConfig?.f()
    val links = createLegalLinks()
    return ListItem(descriptionText, titleText, links, position, customValue, sortedNames, null, null)
  }

  private fun createButtonsLayer(): ConsentLinks {
    val acceptButton = ConsentEvent(title, ConsentSettings3.ACCEPT_ALL, textProvider.source.acceptAll)
    val consentStr = textProvider.source.denyAll
    // The deny event is left out only when z().c() is exactly true; null or false keeps it.
    val denyButton = if (settings.z().c() == true) null
    else ConsentEvent(denyLabel, ConsentSettings3.DENY_ALL, consentStr)
    val secondaryEvent = ConsentEvent(
      settings.t().f(), ConsentSettings3.SAVE_SETTINGS,
      textProvider.source.saveSettings
    )
    // Save settings is passed as the third bundle entry; buildPrimaryList and buildSecondaryList
    // decide how the three events split between items and notes.
    val consentButtons = ServiceBundle(acceptButton, denyButton, secondaryEvent)
    return ConsentLinks(createLogo(), items = consentButtons.buildPrimaryList(), notes = consentButtons.buildSecondaryList())
  }

  private fun createLegalLinks(): List<InfoLink> {
    return if (singleGroup) emptyList()
    else {
      val privacyLink = InfoLink.createLink(
        settings.t().T(),
        settings.w(),
        BridgeRequest.PRIVACY_POLICY_LINK
      )
      val imprintLink =
        InfoLink.createLink(
          settings.t().B(),
          settings.r(),
          BridgeRequest.IMPRINT_LINK
        )

      // Links with an empty title are dropped, so the list holds zero, one or two entries.
      listOf(privacyLink, imprintLink).filter {
        it.title.length > 0
      }

    }
  }

  fun createControllerInfo(
  ): KeyValue {
    return KeyValue(localization.c().b(), controllerId)
  }

  // A single group shows only the categories; otherwise categories and services get their own section.
  private fun createSections(): List<LabeledValue> {
    return if (singleGroup) {
      val param = ParamList(
        listOf(createCategories())
      )
      // The single section gets an empty label string instead of settings.z().g().
      listOf(
        LabeledValue("", param)
      )
    } else {
      listOf(
        LabeledValue(
          settings.z().g(),
          ParamList(
            listOf(createCategories())
          )
        ),
        LabeledValue(
          settings.z().h(),
          ItemListHolder(
            listOf(createServiceCategories())
          )
        )
      )
    }
  }


  fun createLogo(): Label? {
    return LinkMapper.combineName(
      ConnectionSettings(settings.m())
    )
  }

  companion object {
    val defaultPosition = ContentImage.LEFT
  }

  fun createCategoryModel(
    categoryConsent: CategoryConsent
  ): a_2 {
    // In single-group mode the category model gets no service list. Otherwise each consented
    // service becomes a c_2 that carries showDetails, settings.l() and its status converted by
    // toModel.
    val serviceList = if (singleGroup) null else {
      ItemListWrapper(categoryConsent.consented.map {
        c_2(
          it, null, showDetails, settings.l(), toModel(it.status)
        )
      })
    }
    return a_2(categoryConsent, serviceList, categoryConsent.category.b())
  }

  private fun createCategories(): Query2 {
    // The property categories is used here; the local categories declared on the next line shadows
    // it only from that line on.
    val filtered = ConsentConverter.categoryConsents(categories, services)
    val categories = filtered.map { category -> createCategoryModel(category) }
    // Controller info goes with the category list only in single-group mode; otherwise the list
    // from createServiceCategories carries it.
    val controllerInfo = if (singleGroup) createControllerInfo() else null
    return Query2(null, categories, controllerInfo)
  }

  private fun createServiceCategories(): Query2 {
    // Hidden services are skipped, and OptionState is attached only when showDetails is false.
    // Each service's c_2 gets false in the slot that createCategoryModel fills with showDetails.
    val serviceModels: List<a_2> = services.filter {
       !it.isHidden }.map { service: ServiceConfig ->
      a_2(
        service,
        if (showDetails) null else OptionState(service),
        SettingsState(
          c_2(
            service,
            null,
            false,
            settings.l(), toModel(service.status)
        )
      ))
    }
    return Query2(null, serviceModels, createControllerInfo())
  }

  fun createSecondLayer(): SheetSection {
    // Each call builds the title, then the buttons, then the sections, all from the current
    // settings.
    return SheetSection(createTitleSection(), createButtonsLayer(), createSections())
  }


}
