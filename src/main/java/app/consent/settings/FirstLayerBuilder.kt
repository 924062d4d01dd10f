/*
 * Builds the SheetConfig for the first consent layer from a UsercentricsSettings instance, the
 * Connection's button sources and the Dependencies localization scope. createLayerModel combines a
 * layout, the info block from createFirstLayerInfo and the footer from createFooter, which in turn
 * joins createButtons with createLogo. Several choices depend on settings.n(): its f() picks a
 * settings link or a manage button, and its b() picks link text or an icon flag. Each call reads
 * the settings again and keeps no state of its own.
 */
package app.consent.settings

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import consent.AdSettings
import consent.ContentImage
import consent.LayerType
import app.consent4.BridgeRequest
import consent.model.LinkMapper
import consent.model.ServiceBundle
import app.model.Connection
import app.model.ConnectionSettings
import app.model.ConsentEvent
import app.model.ConsentItem
import app.model.ConsentLinks
import app.model.ConsentSettings3
import app.model.DisplayItem
import app.model.InfoLink
import app.model.Label
import app.model.SheetConfig
import app.state.Dependencies
import app.text3.TextUtils2 as TextUtils

class FirstLayerBuilder(val settings: UsercentricsSettings,
                        val services: Connection,
                        val localization: Dependencies) {

  fun createLayerModel(): SheetConfig {
    // Falls back to SheetConfig.defaultThemeStyle() when either n() or its e() is null; the non-null
    // assertion below relies on this check.
    val layout = if (settings.n()?.e() != null) {
      settings.n()?.e()!!
    } else {
      SheetConfig.defaultThemeStyle()
    }
    val info = createFirstLayerInfo()
    val footer = createFooter()
    // The first layer has no cards, so the last SheetConfig argument is always an empty list.
    val cards = emptyList<Nothing>()
    return SheetConfig(layout, info, footer, cards)
  }

  fun createFirstLayerInfo(): DisplayItem {
    // Body content is passed only when settings.d() is true; otherwise the item gets null content.
    val content = if (settings.d()) {
      settings.p()
    } else {
      null
    }
    val linkText =
      if (settings.n()?.b() == AdSettings.LINK) localization.scope.user else null
    return ConsentItem(
      settings.t().u(),
      content,
      settings.o() ?: "",
      createLinks(),
      if (settings.n()?.d() != null) {
        settings.n()!!.d()!!
      } else {
        defaultPosition
      },
      settings.j()?.f(),
      null,
      TextUtils.emptyToNull(linkText),
      // stays null when no first layer or no style is configured
      settings.n()?.b()?.let { it == AdSettings.ICON },
      settings.t().c()
    )
  }

  fun createFooter(): ConsentLinks {
    val list = createButtons()
    val label = createLogo()
    // The ServiceBundle splits its events into the footer's primary items and its secondary notes.
    return ConsentLinks(label, items = list.buildPrimaryList(), notes = list.buildSecondaryList())
  }

  fun createLinks(): MutableList<InfoLink> {
    val privacyLink =
      InfoLink.createLink(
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
    // The settings entry becomes a link only for LayerType.LINK, while createButtons adds a manage
    // button only for LayerType.BUTTON, so a layer gets at most one of the two.
    val settingsLink =
      if (settings.n()?.f() == LayerType.LINK) InfoLink.createSettingsLink(settings.t().e()) else null

    // listOfNotNull drops the settings link when it was not created, and the loop below also drops
    // any link whose isEmpty() is true, so the result holds zero to three links.
    val links = listOfNotNull(
      privacyLink,
      imprintLink,
      settingsLink
    )
    val result: MutableList<InfoLink> = ArrayList()
    for (link in links) {
      if (!link.isEmpty()) {
        result.add(link)
      }
    }
    return result

  }

  fun createButtons(): ServiceBundle {
    val acceptButton = ConsentEvent(
      settings.t().b(),
      ConsentSettings3.ACCEPT_ALL, services.source.acceptAll
    )
    val manageButton = if (settings.n()?.f() == LayerType.BUTTON) {
      ConsentEvent(
        settings.t().e(),
        ConsentSettings3.MANAGE_SETTINGS, services.source.manageSettings
      )
    } else {
      null
    }
    val denyButton = if (isDenyAllHidden()) {
      ConsentEvent(
        settings.t().d(),
        ConsentSettings3.DENY_ALL, services.source.denyAll
      )
    } else {
      null
    }
    return ServiceBundle(
      acceptButton,
      denyAllButton = denyButton,
      manageSettingsButton = manageButton
    )
  }

  fun createLogo(): Label? {
    return LinkMapper.combineName(
      ConnectionSettings(settings.m())
    )
  }

  fun isDenyAllHidden(): Boolean {
    return settings.n()?.c() == false
  }

  companion object {
    val defaultPosition = ContentImage.LEFT
  }

}
