/*
 * Turns one consent record of type c_2 and a ServiceBundle of texts into optional layer items for
 * a details view. Each builder reads one part of the record and returns null when that part is
 * null, blank or empty, so a caller can drop the missing sections. Link buttons send their URL to
 * onLinkClick through createLinkClickAction. mapToDetailModel sends a route's group to
 * onCookieClick. The two callbacks are fixed when the mapper is built, and the builders share no
 * state, so they can be called in any order.
 */
package app.consent6

import app.consent.layer.BaseItem
import app.consent.layer.CategoryItem
import app.consent.layer.FlaggedText
import app.consent.layer.TextGroup
import app.model.ConsentGroup
import app.model.LabeledItem
import app.model.Route
import app.model.ServiceBundle
import app.model.ToggleSetting
import com.usercentrics.sdk.models.settings.c_2
import views.ButtonItem

/**
 * Maps the details of a consent service to layer items; link and cookie clicks go to the given callbacks.
 */
internal class ConsentItemMapper(
    private val onLinkClick: (String) -> Unit,
    private val onCookieClick: (ConsentGroup) -> Unit
) {

    /**
     * The link is captured in a closure, so onLinkClick runs only when the button is tapped, not
     * while the item is built.
     */
    fun createLinkClickAction(link: String): () -> Unit {
        return { onLinkClick(link) }
    }

    fun buildTermsLinkItem(consent: c_2, bundle: ServiceBundle): CategoryItem? {
        // A null q() and a null first component both leave termsUrl null. The blank check then
        // turns that into no item, and otherwise the raw URL becomes the button label.
        val termsUrl = consent.q()?.first
        return if (!termsUrl.isNullOrBlank()) {
            CategoryItem(
                name = bundle.secondary.links.termsTitle,
                status = ButtonItem(
                    label = termsUrl,
                    action = createLinkClickAction(termsUrl)
                )
            )
        } else {
            null
        }
    }

    fun buildVendorsItem(consent: c_2, bundle: ServiceBundle): CategoryItem? {
        // filterNot drops null and blank entries, so ["A", "", null] gives options ["A"]. If every
        // entry is dropped, the item is null.
        val vendors = consent.b().filterNot { it.isNullOrBlank() }
        return if (vendors.isNotEmpty()) {
            CategoryItem(
                name = bundle.secondary.vendors.name,
                description = bundle.secondary.vendors.description,
                options = vendors
            )
        } else {
            null
        }
    }

    fun buildPrivacyLinkItem(consent: c_2, bundle: ServiceBundle): CategoryItem? {
        // This uses the second component of q(), with the same null and blank rules as the terms
        // link.
        val privacyUrl = consent.q()?.second
        return if (!privacyUrl.isNullOrBlank()) {
            CategoryItem(
                name = bundle.secondary.links.privacyTitle,
                status = ButtonItem(
                    label = privacyUrl,
                    action = createLinkClickAction(privacyUrl)
                )
            )
        } else {
            null
        }
    }

    fun buildDataCategoriesItem(consent: c_2, bundle: ServiceBundle): CategoryItem? {
        // Null and blank entries are dropped in the same way as vendors, and an empty result gives
        // no item.
        val categories = consent.d().filterNot { it.isNullOrBlank() }
        return if (categories.isNotEmpty()) {
            CategoryItem(
                name = bundle.secondary.dataCategories.name,
                description = bundle.secondary.dataCategories.description,
                options = categories
            )
        } else {
            null
        }
    }

    fun buildPurposesItem(consent: c_2, bundle: ServiceBundle): CategoryItem? {
        // Unlike the other list items, this one has only a title and options, with no description.
        val purposes = consent.e().filterNot { it.isNullOrBlank() }
        return if (purposes.isNotEmpty()) {
            CategoryItem(
                name = bundle.secondary.purposesTitle,
                options = purposes
            )
        } else {
            null
        }
    }

    fun buildServiceGroupsItem(consent: c_2, bundle: ServiceBundle): TextGroup? {
        // A null or empty items list gives null. Only ToggleSetting entries survive
        // filterIsInstance, so a non-empty list with no toggles still gives a TextGroup with no
        // entries. Each toggle's value becomes the title and its name becomes the description.
        return consent.a()?.items
            ?.takeIf { !it.isEmpty() }
            ?.let { services ->
                TextGroup(
                    title = bundle.secondary.serviceGroups.title,
                    entries = services.filterIsInstance<ToggleSetting>().map { toggle ->
                        FlaggedText(
                            isEnabled = toggle.enabled,
                            title = toggle.value,
                            description = toggle.name
                        )
                    },
                    decisionHeader = bundle.primary.groupDescription,
                    dateHeader = bundle.primary.groupLabel
                )
            }
    }

    fun buildFeaturesItem(consent: c_2, bundle: ServiceBundle): CategoryItem? {
        // This follows the same filter-then-null-if-empty rule as vendors and data categories.
        val features = consent.h().filterNot { it.isNullOrBlank() }
        return if (features.isNotEmpty()) {
            CategoryItem(
                name = bundle.secondary.features.name,
                description = bundle.secondary.features.description,
                options = features
            )
        } else {
            null
        }
    }

    fun buildImprintLinkItem(consent: c_2, bundle: ServiceBundle): CategoryItem? {
        // This uses the third component of q() for the imprint link.
        val imprintUrl = consent.q()?.third
        return if (!imprintUrl.isNullOrBlank()) {
            CategoryItem(
                name = bundle.secondary.links.imprintTitle,
                status = ButtonItem(
                    label = imprintUrl,
                    action = createLinkClickAction(imprintUrl)
                )
            )
        } else {
            null
        }
    }

    fun buildCookiePolicyLinkItem(consent: c_2, bundle: ServiceBundle): CategoryItem? {
        // This uses the fourth component of q(), so all four link builders read the same result in
        // different positions.
        val cookiePolicyUrl = consent.q()?.fourth
        return if (!cookiePolicyUrl.isNullOrBlank()) {
            CategoryItem(
                name = bundle.secondary.links.cookiePolicyTitle,
                status = ButtonItem(
                    label = cookiePolicyUrl,
                    action = createLinkClickAction(cookiePolicyUrl)
                )
            )
        } else {
            null
        }
    }

    fun buildControllerItem(consent: c_2, bundle: ServiceBundle): CategoryItem? {
        // The third component of k() comes first, then its first component, and a newline is added
        // only between two non-blank parts. For example, third "X" and first "Y" give "X\nY",
        // while a blank third and first "Y" give "Y" with no leading newline.
        val controller = buildString {
            consent.k()?.third
                ?.takeIf { it.isNotBlank() }
                ?.let { append(it) }
            consent.k()?.first
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    // isNotEmpty here checks the StringBuilder, so it is true only when the third
                    // component was appended.
                    if (isNotEmpty()) append("\n")
                    append(it)
                }
        }.takeIf { it.isNotBlank() }

        // controller is null when neither component added text, because takeIf turned the empty
        // builder result into null.
        return if (controller != null) {
            CategoryItem(
                name = bundle.secondary.controllerTitle,
                description = controller
            )
        } else {
            null
        }
    }

    fun buildHeaderItem(consent: c_2, bundle: ServiceBundle): CategoryItem? {
        // The header uses the key of c(), while buildLegalItem uses its value. A blank key gives
        // no item.
        val legal = consent.c()?.key?.takeIf { it.isNotBlank() }
        return if (legal != null) {
            CategoryItem(
                name = bundle.secondary.legal.headerTitle,
                description = legal
            )
        } else {
            null
        }
    }

    fun buildLocationItem(consent: c_2, bundle: ServiceBundle): CategoryItem? {
        // l() is used with no null check, so only a blank result suppresses the item.
        val location = consent.l().takeIf { it.isNotBlank() }
        return if (location != null) {
            CategoryItem(
                name = bundle.secondary.locationTitle,
                description = location
            )
        } else {
            null
        }
    }

    fun buildAddressItem(consent: c_2, bundle: ServiceBundle): CategoryItem? {
        // As with location, only a blank n() result suppresses the item.
        val address = consent.n().takeIf { it.isNotBlank() }
        return if (address != null) {
            CategoryItem(
                name = bundle.secondary.addressTitle,
                description = address
            )
        } else {
            null
        }
    }

    fun buildPartnersItem(consent: c_2, bundle: ServiceBundle): CategoryItem? {
        // Null and blank partners are removed, and the item appears only if at least one remains.
        val partners = consent.p().filterNot { it.isNullOrBlank() }
        return if (partners.isNotEmpty()) {
            CategoryItem(
                name = bundle.secondary.partners.name,
                description = bundle.secondary.partners.description,
                options = partners
            )
        } else {
            null
        }
    }

    fun buildLegalItem(consent: c_2, bundle: ServiceBundle): CategoryItem? {
        // The single legal value is wrapped in a one-element options list, under a fixed title and
        // description from the bundle.
        val legal = consent.c()?.value
        return if (!legal.isNullOrBlank()) {
            CategoryItem(
                name = bundle.secondary.legal.legalTitle,
                description = bundle.secondary.legal.legalDescription,
                options = listOf(legal)
            )
        } else {
            null
        }
    }

    /** Builds the detail item for a route; its button, if any, reports the group to the cookie callback. */
    fun mapToDetailModel(route: Route): BaseItem {
        // The cast throws ClassCastException when route.description is not a LabeledItem.
        val target = route.description as LabeledItem
        // When target.action is null, status is null and the item has no button. Otherwise the
        // group's name is the button label.
        return CategoryItem(
            name = route.name,
            description = target.key,
            status = (target.action)?.let { group ->
                ButtonItem(
                    label = group.name,
                    action = { onCookieClick(group) }
                )
            }
        )
    }
}
