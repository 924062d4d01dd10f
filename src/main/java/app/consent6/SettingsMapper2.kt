/*
 * Turns a settings object into a ConsentSection for display, choosing the layout by the runtime
 * type of the payload returned by settings.a(). A SettingsState payload takes the detailed path:
 * its inner settings give items either from an explicit route list through mapItems or from fixed
 * builder lists in buildCategories, while settings.d() and settings.f() add an optional style and
 * child entries. An Endpoint payload gives a one-item section, and any other payload raises
 * BoxException. The shared ConsentItemMapper holds the link and cookie callbacks and builds the
 * item models not constructed here directly.
 */
package app.consent6

import app.consent.layer.BaseItem
import app.consent.layer.CategoryItem
import app.consent.layer.ConsentSection
import app.model.Endpoint
import app.model.Label2
import app.model.Label3
import app.model.ConsentGroup
import app.model.Route
import app.model.LabeledItem
import app.model.ServiceBundle
import app.model.SettingsState
import app.util.BoxException
import com.usercentrics.sdk.models.settings.a_2
import com.usercentrics.sdk.models.settings.c_2
import com.usercentrics.sdk.ui.components.i_2
import com.usercentrics.sdk.v2.settings.data.DpsDisplayFormat
import consent4.ConsentService
import consent4.ServiceRegistryContract
import views.ButtonItem

internal class SettingsMapper2(
    onLinkClick: (String) -> Unit,
    onCookieClick: (ConsentGroup) -> Unit
) : ConsentFactoryWithBasis {
    @JvmField
    val helper = ConsentItemMapper(onLinkClick, onCookieClick)

    /**
     * The dispatch on the payload type is what lets buildDetailedLayout and buildSimpleLayout cast
     * settings.a() without checking it again.
     */
    override fun create(
        settings: a_2,
        consentService: ConsentService?,
        serviceRegistry: ServiceRegistryContract,
        bundle: ServiceBundle,
    ): ConsentSection = when (settings.a()) {
        is SettingsState -> buildDetailedLayout(settings, bundle, consentService, serviceRegistry)
        is Endpoint      -> buildSimpleLayout(settings)
        else             -> {
            // The error message is built at runtime, each slot derived by XOR from a constant or
            // an earlier slot, so a slot must be assigned before any later line reads it;
            // reordering these lines changes the text.
            val cs = CharArray(26)
            cs[9] = (0x766 xor 0x714).toChar()
            cs[5] = (cs[9].code xor 7).toChar()
            cs[13] = (cs[9].code xor 0x52).toChar()
            cs[16] = (cs[13].code xor 0x52).toChar()
            cs[7] = (cs[5].code xor 5).toChar()
            cs[25] = (cs[16].code xor 6).toChar()
            cs[20] = (cs[5].code xor 0x1a).toChar()
            cs[18] = (cs[16].code xor 0x52).toChar()
            cs[14] = (cs[13].code xor 0x43).toChar()
            cs[24] = (cs[14].code xor 0xd).toChar()
            cs[6] = (cs[24].code xor 0x1e).toChar()
            cs[22] = (cs[16].code xor 6).toChar()
            cs[4] = (cs[5].code xor 6).toChar()
            cs[21] = (cs[20].code xor 1).toChar()
            cs[11] = (cs[20].code xor 0xa).toChar()
            cs[17] = (cs[7].code xor 0x14).toChar()
            cs[3] = (cs[25].code xor 0x54).toChar()
            cs[2] = (cs[25].code xor 0).toChar()
            cs[1] = (cs[24].code xor 1).toChar()
            cs[10] = (cs[16].code xor 6).toChar()
            cs[23] = (cs[18].code xor 0x45).toChar()
            cs[15] = (cs[11].code xor 4).toChar()
            cs[8] = (cs[6].code xor 0x1f).toChar()
            cs[0] = (cs[9].code xor 0x3c).toChar()
            cs[12] = (cs[16].code xor 0x16).toChar()
            cs[19] = (cs[7].code xor 0x13).toChar()
            val message = String(cs).intern()
            throw BoxException(message)
        }
    }

    /**
     * SHORT format yields six entries and any other format, null included, yields sixteen; entries
     * may be null, as the element type allows, and settings1 is null whenever settings.o() is
     * null.
     */
    fun buildCategories(
        settings: c_2,
        bundle: ServiceBundle
    ): List<BaseItem?> {

        val settings1 =
            settings.o()
                ?.let(helper::mapToDetailModel)

        // A null f() fails the equality and falls through to the full list.
        return if (settings.f() != null && settings.f() == DpsDisplayFormat.SHORT) {
            listOf(
                helper.buildAddressItem(settings, bundle),
                helper.buildControllerItem(settings, bundle),
                helper.buildDataCategoriesItem(settings, bundle),
                helper.buildVendorsItem(settings, bundle),
                helper.buildPurposesItem(settings, bundle),
                helper.buildServiceGroupsItem(settings, bundle)
            )
        } else {
            listOf(
                helper.buildAddressItem(settings, bundle),
                helper.buildControllerItem(settings, bundle),
                helper.buildDataCategoriesItem(settings, bundle),
                helper.buildPartnersItem(settings, bundle),
                helper.buildVendorsItem(settings, bundle),
                helper.buildFeaturesItem(settings, bundle),
                helper.buildHeaderItem(settings, bundle),
                helper.buildLocationItem(settings, bundle),
                helper.buildLegalItem(settings, bundle),
                helper.buildPurposesItem(settings, bundle),
                helper.buildCookiePolicyLinkItem(settings, bundle),
                helper.buildTermsLinkItem(settings, bundle),
                helper.buildImprintLinkItem(settings, bundle),
                helper.buildPrivacyLinkItem(settings, bundle),
                settings1,
                helper.buildServiceGroupsItem(settings, bundle)
            )
        }
    }

    /**
     * Each Route maps by the type of its description; because this when is an expression with no
     * else branch, Kotlin requires these three cases to cover every value the description type can
     * take.
     */
    fun mapItems(items: List<Route>): List<BaseItem> =
        items.map { entity ->
            when (val visual = entity.description) {
                is LabeledItem -> helper.mapToDetailModel(entity)
                is Label3 -> CategoryItem(
                    name = entity.name,
                    description = visual.text
                )
                is Label2 -> CategoryItem(
                    name = entity.name,
                    status = ButtonItem(
                        label = visual.text,
                        helper.createLinkClickAction(visual.text)
                    )
                )
            }
        }

    /**
     * Precondition: settings.a() must be a SettingsState, or the cast throws ClassCastException;
     * create only calls this after checking that.
     */
    fun buildDetailedLayout(
        settings: a_2,
        bundle: ServiceBundle,
        consentService: ConsentService?,
        serviceRegistry: ServiceRegistryContract
    ): ConsentSection {
        val state = (settings.a() as SettingsState).settings

        // A non-null route list from m() wins even when empty, giving an empty item list; the
        // category builders run only when m() is null.
        val items =
            state.m()?.let(::mapItems)
                ?: buildCategories(state, bundle)

        // When d() is null the section gets no style.
        val auditLog =
            settings.d()
                ?.let { option ->
                    i_2(option, consentService)
                }

        // One child per option in f(), each paired with the service the registry returns for this
        // section's id and that option; children is null when f() is null.
        val services =
            settings.f()
                ?.map { option ->
                    i_2(
                        option,
                        serviceRegistry.getOrCreateService(settings.c(), option)
                    )
                }

        return ConsentSection(
            id = settings.c(),
            name = settings.g(),
            subtitle = settings.e(),
            style = auditLog,
            items = items,
            children = services
        )
    }

    /**
     * Requires an Endpoint payload; the section holds a single unnamed CategoryItem showing the
     * endpoint's prefix, with no style or children.
     */
    fun buildSimpleLayout(settings: a_2): ConsentSection {
        val model = settings.a() as Endpoint

        return ConsentSection(
            id = settings.c(),
            name = settings.g(),
            subtitle = settings.e(),
            style = null,
            items = listOf(
                CategoryItem(name = null, description = model.prefix)
            ),
            children = null
        )
    }
}
