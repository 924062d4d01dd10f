/*
 * Immutable value holder pairing an Origin, an item list, an optional label and an int index,
 * exposed through the Descriptor accessors it overrides. Instances come from the public
 * constructor or from the nested Builder, whose setters reject a null source or items immediately
 * and whose build() reports every still-unset required field at once. equals and hashCode use all
 * four values, treating a null label as equal only to another null label, and toString joins them
 * with computed text fragments.
 */
package app.snapshot;

import java.util.List;

public final class Snapshot2 extends Descriptors.Descriptor {
	/**
	 * Set once by the constructor; equals and hashCode call methods on it, so it must be non-null,
	 * which the Builder checks before construction.
	 */
	public final Origin source;
	public final List items;
	/**
	 * May be null; it is the only field build() leaves optional, and equals, hashCode and toString
	 * each handle the null case.
	 */
	public final String label;
	public final int index;

	@Override
	public String getLabel() {
		return this.label;
	}
	@Override
	public List getItems() {
		return this.items;
	}
	@Override
	public Origin getSource() {
		return this.source;
	}
	@Override
	public int getIndex() {
		return this.index;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// Accepts any Descriptor, not only Snapshot2, and reads the other side through its
		// accessors, so another implementation holding the same four values compares equal from
		// this side.
		if (obj instanceof Descriptors.Descriptor) {
			Descriptors.Descriptor other = (Descriptors.Descriptor) obj;
			// Fields are checked in the order source, items, label, index, stopping at the first
			// mismatch; a null source here would throw rather than return false.
			boolean sourceEqual = this.source.equals(other.getSource());
			if (sourceEqual) {
				boolean itemsEqual = this.items.equals(other.getItems());
				if (itemsEqual) {
					// Null-safe label comparison: two null labels match, while a null and a
					// non-null label do not.
					if (this.label == null ? other.getLabel() == null : this.label.equals(other.getLabel())) {
						boolean indexEqual = this.index == other.getIndex();
						if (indexEqual) {
							return true;
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Mixes the fields in the same order as equals, each step XOR-ing in one field's hash and
		// multiplying by 1000003, with int overflow wrapping silently.
		int sourceHash = this.source.hashCode();
		int seeded = sourceHash ^ 1000003;
		int hash1 = seeded * 1000003;
		int itemsHash = this.items.hashCode();
		int mixed1 = hash1 ^ itemsHash;
		int hash2 = mixed1 * 1000003;
		String label = this.label;
		// A null label contributes 0, matching equals, where two null labels are equal.
		int labelHash = label == null ? 0 : label.hashCode();
		int mixed2 = hash2 ^ labelHash;
		int hash3 = mixed2 * 1000003;
		int index = this.index;
		// The index is XOR-ed in last with no further multiply, so two snapshots differing only by
		// index 1 versus 2 get hashes that differ in just their two lowest bits.
		int result = hash3 ^ index;
		return result;
	}

	@Override
	public String toString() {
		// each text fragment is assembled from XOR-ed characters
		char[] chars1 = new char[21];
		chars1[10] = (char) (0xffff8b12 ^ 0xffff8b7b);
		chars1[4] = (char) (chars1[10] ^ 0x1c);
		chars1[15] = (char) (chars1[10] ^ 0x1b);
		chars1[11] = (char) (chars1[4] ^ 0x12);
		chars1[6] = (char) (chars1[15] ^ 0x31);
		chars1[1] = (char) (chars1[10] ^ 0x1c);
		chars1[12] = (char) (chars1[11] ^ 0x1c);
		chars1[0] = (char) (chars1[10] ^ 0x26);
		chars1[3] = (char) (chars1[15] ^ 2);
		chars1[17] = (char) (chars1[1] ^ 0x14);
		chars1[16] = (char) (chars1[4] ^ 0x13);
		chars1[8] = (char) (chars1[4] ^ 0x1b);
		chars1[5] = (char) (chars1[17] ^ 0x15);
		chars1[18] = (char) (chars1[0] ^ 0x2c);
		chars1[13] = (char) (chars1[3] ^ 3);
		chars1[9] = (char) (chars1[18] ^ 5);
		chars1[20] = (char) (chars1[3] ^ 0x4d);
		chars1[7] = (char) (chars1[4] ^ 0x1a);
		chars1[2] = (char) (chars1[15] ^ 6);
		chars1[14] = (char) (chars1[13] ^ 6);
		chars1[19] = (char) (chars1[7] ^ 0xa);
		String text1 = new String(chars1).intern();
		// String.valueOf turns a null source into the text null instead of throwing.
		String sourceText = String.valueOf(this.source);
		char[] chars2 = new char[17];
		chars2[3] = (char) (0x56d7 ^ 0x56bf);
		chars2[9] = (char) (chars2[3] ^ 0x1d);
		chars2[11] = (char) (chars2[3] ^ 0xe);
		chars2[10] = (char) (chars2[9] ^ 7);
		chars2[2] = (char) (chars2[3] ^ 0x1b);
		chars2[1] = (char) (chars2[3] ^ 0x48);
		chars2[16] = (char) (chars2[1] ^ 0x1d);
		chars2[4] = (char) (chars2[1] ^ 0x41);
		chars2[13] = (char) (chars2[11] ^ 5);
		chars2[5] = (char) (chars2[16] ^ 0x4f);
		chars2[15] = (char) (chars2[10] ^ 1);
		chars2[14] = (char) (chars2[2] ^ 0x16);
		chars2[12] = (char) (chars2[16] ^ 0x5c);
		chars2[6] = (char) (chars2[11] ^ 3);
		chars2[0] = (char) (chars2[15] ^ 0x5f);
		chars2[8] = (char) (chars2[13] ^ 0x30);
		chars2[7] = (char) (chars2[9] ^ 0x11);
		String text2 = new String(chars2).intern();
		String itemsText = String.valueOf(this.items);
		char[] chars3 = new char[19];
		chars3[13] = (char) (0xffffde0b ^ 0xffffde6e);
		chars3[16] = (char) (chars3[13] ^ 0x2c);
		chars3[4] = (char) (chars3[13] ^ 0x1c);
		chars3[1] = (char) (chars3[4] ^ 0x59);
		chars3[5] = (char) (chars3[1] ^ 0x53);
		chars3[8] = (char) (chars3[5] ^ 0x12);
		chars3[2] = (char) (chars3[13] ^ 0x15);
		chars3[7] = (char) (chars3[4] ^ 0x1a);
		chars3[17] = (char) (chars3[16] ^ 0x2d);
		chars3[6] = (char) (chars3[17] ^ 0xd);
		chars3[3] = (char) (chars3[16] ^ 0x21);
		chars3[12] = (char) (chars3[13] ^ 8);
		chars3[9] = (char) (chars3[2] ^ 0x1c);
		chars3[18] = (char) (chars3[3] ^ 0x55);
		chars3[10] = (char) (chars3[18] ^ 0x7e);
		chars3[0] = (char) (chars3[7] ^ 0x4f);
		chars3[14] = (char) (chars3[12] ^ 0x1f);
		chars3[11] = (char) (chars3[2] ^ 0x11);
		chars3[15] = (char) (chars3[6] ^ 8);
		String text3 = new String(chars3).intern();
		String label = this.label;
		char[] chars4 = new char[17];
		chars4[15] = (char) (0x7576 ^ 0x7512);
		chars4[5] = (char) (chars4[15] ^ 2);
		chars4[8] = (char) (chars4[5] ^ 3);
		chars4[1] = (char) (chars4[5] ^ 0x46);
		chars4[10] = (char) (chars4[5] ^ 0x14);
		chars4[7] = (char) (chars4[15] ^ 7);
		chars4[14] = (char) (chars4[10] ^ 0x3b);
		chars4[13] = (char) (chars4[8] ^ 0x15);
		chars4[2] = (char) (chars4[7] ^ 0x10);
		chars4[9] = (char) (chars4[15] ^ 0x23);
		chars4[11] = (char) (chars4[5] ^ 9);
		chars4[6] = (char) (chars4[13] ^ 0x11);
		chars4[4] = (char) (chars4[6] ^ 0x13);
		chars4[3] = (char) (chars4[14] ^ 0x3c);
		chars4[16] = (char) (chars4[5] ^ 0x5b);
		chars4[0] = (char) (chars4[11] ^ 0x43);
		chars4[12] = (char) (chars4[7] ^ 0x16);
		String text4 = new String(chars4).intern();
		int index = this.index;
		// A single computed character closes the text.
		char[] chars5 = {(char) (0x79e3 ^ 0x799e)};
		String text5 = new String(chars5).intern();
		// Order is fragment, source, fragment, items, fragment, label, fragment, index, closing
		// fragment; a null label prints as null and the index prints in decimal.
		String result = text1 + sourceText + text2 + itemsText + text3 + label + text4 + index + text5;
		return result;
	}

	/**
	 * Stores its arguments as given with no null checks; values passed through the Builder have
	 * source, items and index already checked.
	 */
	public Snapshot2(Origin origin, List list, String str, int i) {
		this.source = origin;
		this.items = list;
		this.label = str;
		this.index = i;
	}

	/**
	 * Mutable collector for the four values; its fields are public, so direct assignment skips the
	 * setter checks, though build() still catches an unset source, items or index.
	 */
	public static final class Builder extends Descriptors.Descriptor.DescriptorBuilder {
		public Origin source;
		public List items;
		public String label;
		/**
		 * Boxed so that null means not yet set; build() relies on this to detect a missing index.
		 */
		public Integer index;

		@Override
		public Descriptors.Descriptor.DescriptorBuilder setLabel(String label) {
			this.label = label;
			return this;
		}

		@Override
		public Descriptors.Descriptor.DescriptorBuilder setItems(List items) {
			// Rejects null at once with a NullPointerException whose message is assembled
			// character by character, instead of leaving the gap for build() to report.
			if (items == null) {
				char[] chars = new char[19];
				chars[15] = (char) (0xffffd58c ^ 0xffffd5ed);
				chars[9] = (char) (chars[15] ^ 4);
				chars[18] = (char) (chars[9] ^ 0x16);
				chars[14] = (char) (chars[15] ^ 7);
				chars[11] = (char) (chars[14] ^ 0x35);
				chars[5] = (char) (chars[11] ^ 0x20);
				chars[1] = (char) (chars[14] ^ 0x13);
				chars[13] = (char) (chars[5] ^ 1);
				chars[8] = (char) (chars[11] ^ 0x21);
				chars[3] = (char) (chars[11] ^ 0x3f);
				chars[16] = (char) (chars[9] ^ 6);
				chars[17] = (char) (chars[13] ^ 0x17);
				chars[7] = (char) (chars[8] ^ 0x13);
				chars[6] = (char) (chars[8] ^ 0x1a);
				chars[4] = (char) (chars[16] ^ 0x43);
				chars[12] = (char) (chars[11] ^ 0x26);
				chars[2] = (char) (chars[7] ^ 0xd);
				chars[10] = (char) (chars[18] ^ 0x17);
				chars[0] = (char) (chars[16] ^ 0x2d);
				throw new NullPointerException(new String(chars).intern());
			}
			this.items = items;
			return this;
		}

		@Override
		public Descriptors.Descriptor.DescriptorBuilder setIndex(int index) {
			// Autoboxes the int, which marks the index as set even when its value is 0.
			this.index = index;
			return this;
		}

		/**
		 * Unlike the other setters this is not an override; it rejects null the same way setItems
		 * does.
		 */
		public Descriptors.Descriptor.DescriptorBuilder setSource(Origin source) {
			if (source == null) {
				char[] chars = new char[12];
				chars[9] = (char) (0xffff9a89 ^ 0xffff9ae8);
				chars[7] = (char) (chars[9] ^ 0x13);
				chars[11] = (char) (chars[9] ^ 4);
				chars[8] = (char) (chars[9] ^ 7);
				chars[5] = (char) (chars[7] ^ 1);
				chars[3] = (char) (chars[8] ^ 0xa);
				chars[4] = (char) (chars[7] ^ 0x52);
				chars[1] = (char) (chars[3] ^ 0x19);
				chars[6] = (char) (chars[3] ^ 0x19);
				chars[10] = (char) (chars[6] ^ 0x16);
				chars[2] = (char) (chars[8] ^ 0xa);
				chars[0] = (char) (chars[7] ^ 0x3c);
				throw new NullPointerException(new String(chars).intern());
			}
			this.source = source;
			return this;
		}

		@Override
		public Descriptors.Descriptor build() {
			// Accumulates a computed name fragment for each unset required field, in the order
			// source, items, index; the label is never checked.
			String missing = "";
			if (this.source == null) {
				char[] chars = new char[8];
				chars[3] = (char) (0xffffc82f ^ 0xffffc85d);
				chars[7] = (char) (chars[3] ^ 0x17);
				chars[1] = (char) (chars[3] ^ 1);
				chars[2] = (char) (chars[1] ^ 6);
				chars[5] = (char) (chars[1] ^ 0x12);
				chars[0] = (char) (chars[3] ^ 0x52);
				chars[4] = (char) (chars[5] ^ 7);
				chars[6] = (char) (chars[4] ^ 5);
				missing = missing + new String(chars).intern();
			}
			if (this.items == null) {
				char[] chars = new char[15];
				chars[12] = (char) (0x4d94 ^ 0x4df7);
				chars[10] = (char) (chars[12] ^ 5);
				chars[0] = (char) (chars[10] ^ 0x46);
				chars[2] = (char) (chars[12] ^ 0xb);
				chars[7] = (char) (chars[0] ^ 0x73);
				chars[13] = (char) (chars[10] ^ 3);
				chars[3] = (char) (chars[7] ^ 0x32);
				chars[8] = (char) (chars[12] ^ 0x16);
				chars[11] = (char) (chars[7] ^ 0x32);
				chars[14] = (char) (chars[12] ^ 0x10);
				chars[5] = (char) (chars[3] ^ 4);
				chars[1] = (char) (chars[14] ^ 0);
				chars[6] = (char) (chars[8] ^ 0x11);
				chars[4] = (char) (chars[6] ^ 0x16);
				chars[9] = (char) (chars[11] ^ 0x13);
				missing = missing + new String(chars).intern();
			}
			if (this.index == null) {
				char[] chars = new char[15];
				chars[2] = (char) (0x49bb ^ 0x49ce);
				chars[1] = (char) (chars[2] ^ 6);
				chars[9] = (char) (chars[2] ^ 7);
				chars[10] = (char) (chars[9] ^ 0x1d);
				chars[12] = (char) (chars[1] ^ 3);
				chars[8] = (char) (chars[2] ^ 0x32);
				chars[4] = (char) (chars[10] ^ 9);
				chars[5] = (char) (chars[1] ^ 0x12);
				chars[13] = (char) (chars[5] ^ 0x28);
				chars[11] = (char) (chars[8] ^ 0x32);
				chars[3] = (char) (chars[2] ^ 7);
				chars[6] = (char) (chars[9] ^ 0x11);
				chars[7] = (char) (chars[12] ^ 0x15);
				chars[14] = (char) (chars[12] ^ 0x14);
				chars[0] = (char) (chars[13] ^ 0x69);
				missing = missing + new String(chars).intern();
			}
			// If any field was missing, this throws IllegalStateException with a computed prefix
			// followed by every collected name, so one failed build lists all gaps; with source
			// and index unset, for example, missing holds two fragments.
			if (!missing.isEmpty()) {
				char[] chars = new char[28];
				chars[25] = (char) (0xfffff8be ^ 0xfffff8db);
				chars[22] = (char) (chars[25] ^ 0x17);
				chars[3] = (char) (chars[22] ^ 1);
				chars[9] = (char) (chars[22] ^ 0x17);
				chars[26] = (char) (chars[9] ^ 0x16);
				chars[0] = (char) (chars[9] ^ 0x28);
				chars[7] = (char) (chars[0] ^ 0x6d);
				chars[13] = (char) (chars[26] ^ 1);
				chars[20] = (char) (chars[13] ^ 2);
				chars[2] = (char) (chars[25] ^ 0x16);
				chars[21] = (char) (chars[9] ^ 0);
				chars[17] = (char) (chars[9] ^ 0x15);
				chars[24] = (char) (chars[2] ^ 0x1a);
				chars[14] = (char) (chars[0] ^ 0x28);
				chars[23] = (char) (chars[7] ^ 0x54);
				chars[19] = (char) (chars[25] ^ 0xa);
				chars[8] = (char) (chars[25] ^ 0x17);
				chars[10] = (char) (chars[20] ^ 1);
				chars[16] = (char) (chars[14] ^ 0x45);
				chars[15] = (char) (chars[13] ^ 0x16);
				chars[6] = (char) (chars[16] ^ 0x47);
				chars[11] = (char) (chars[22] ^ 7);
				chars[1] = (char) (chars[16] ^ 0x49);
				chars[27] = (char) (chars[14] ^ 0x5f);
				chars[4] = (char) (chars[17] ^ 0x19);
				chars[5] = (char) (chars[2] ^ 0x1d);
				chars[18] = (char) (chars[15] ^ 0x16);
				chars[12] = (char) (chars[19] ^ 6);
				throw new IllegalStateException(new String(chars).intern() + missing);
			}

			// Reaching this point means source, items and index are all non-null, so intValue
			// cannot throw; each call creates a new Snapshot2 holding the same items list
			// reference the builder holds.
			return new Snapshot2(
					this.source,
					this.items,
					this.label,
					this.index.intValue()
			);
		}
	}
}
