package consent.adtech;

import com.usercentrics.sdk.AdTechProvider;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Combines the selected and the consented provider ids into the provider list.
 */
public interface ListMerger {

    Object merge(List<Integer> list1, List<Integer> list2, Continuation<? super List<AdTechProvider>> continuation2);
}
