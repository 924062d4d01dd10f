/*
 * Builds a ConsentSection from an a_2 settings object. create wraps settings.d() in an i_2 with
 * the given consentService, turns each state from settings.f() into an i_2 backed by a registry
 * service, and fills items through buildServices. buildServices chooses a builder by the runtime
 * type of settings.a(): an ItemListWrapper becomes StyledItems, while an Endpoint or NavEntry
 * becomes CategoryItems. The class keeps no state, so calls can come in any order.
 */
package app.consent6

import app.consent.layer.BaseItem
import app.consent.layer.CategoryItem
import app.consent.layer.ConsentSection
import app.consent.layer.StyledItem
import app.model.Endpoint
import app.model.ItemListWrapper
import app.model.NavEntry
import app.model.OptionState
import app.model.TextPair
import com.usercentrics.sdk.models.settings.a_2
import com.usercentrics.sdk.models.settings.c_2
import com.usercentrics.sdk.ui.components.i_2
import consent4.ConsentService
import consent4.ServiceRegistryContract

internal class SettingsMapper : ConsentFactory {

    override fun create(
        settings: a_2, 
        consentService: ConsentService?, 
        registry: ServiceRegistryContract
    ): ConsentSection {
        
        // Null when settings.d() is null, and the consentService passed to create is used only
        // here, not for the children.
        val style = settings.d()?.let { i_2(it, consentService) }
        
        // children is null rather than empty when settings.f() is null, and each state gets its
        // own service from the registry, asked with settings.c() and that state.
        val children = settings.f()?.map { state ->
            val service = registry.getOrCreateService(settings.c(), state)
            i_2(state, service)
        }

        return ConsentSection(
            id = settings.c(),
            name = settings.g(),
            subtitle = settings.e(),
            style = style,
            items = buildServices(settings, registry),
            children = children
        )
    }

    /**
     * Maps the settings' notice to its items by notice type; any other notice gives an empty list.
     */
    fun buildServices(settings: a_2, registry: ServiceRegistryContract): List<BaseItem?> {
        val notice = settings.a() 
        // A null notice, or any type not matched below, falls to else and yields an empty list.
        return when (notice) {
            is ItemListWrapper -> buildServiceList(notice, registry)
            is Endpoint -> buildTemplateServices(notice)
            is NavEntry -> buildGroupServices(notice)
            else -> emptyList()
        }
    }

    /**
     * Joins the template items and the URL item of a group.
     */
    fun buildGroupServices(group: NavEntry): List<CategoryItem> {
        val templateItems = buildTemplateServices(group.first)
        val urlItems = buildUrlServices(group.second)
        // Template items come first and the single URL item last, so a group gives two or three
        // items.
        return templateItems + urlItems
    }

    /**
     * Maps a service to a StyledItem, with an option component only when a state is given.
     */
    fun buildService(service: c_2, state: OptionState?, registry: ServiceRegistryContract): StyledItem {
        // With a null state the registry is never called and the item's style stays null.
        val component = state?.let { option ->
            val provider = registry.getOrCreateService(service.g(), option)
            i_2(option, provider)
        }
        return StyledItem(
            id = service.g(),
            name = service.j(),
            style = component
        )
    }

    fun buildServiceList(list: ItemListWrapper, registry: ServiceRegistryContract): List<StyledItem> {
        return list.items.map { service ->
            buildService(service,service.i(),registry)
        }
    }

    fun buildTemplateServices(template: Endpoint): MutableList<CategoryItem> {
        // The prefix item is always present, and a titled suffix item follows only when the suffix
        // is not blank: a suffix of "  " gives one item, and "x" gives two.
        val items = mutableListOf(CategoryItem(description = template.prefix))
        if (!template.suffix.isBlank()) {
            items.add(CategoryItem(name = template.title, description = template.suffix))
        }
        return items
    }

    fun buildUrlServices(urlItem: TextPair): List<CategoryItem> {
        val chars = CharArray(2)
        chars[0] = (0x72aa xor 0x7290).toChar()
        chars[1] = (chars[0].code xor 0x1a).toChar()
        // Key and value are joined by the fixed two-character separator computed above, and the
        // result becomes the item's name, with no description set.
        val urlString = urlItem.key + String(chars).intern() + urlItem.value
        return listOf(CategoryItem(name = urlString))
    }
}
