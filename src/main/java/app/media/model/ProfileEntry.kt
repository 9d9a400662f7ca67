/*
 * Holds a mutable profile record whose identity is its name alone. equals and hashCode look only
 * at name, so two entries with the same name but different labels or levels count as equal.
 * Because the fields are vars, changing name on an entry already in a hash-based set or map breaks
 * its lookup.
 */
package app.media.model

import android.text.TextUtils
import app.strings.building.core.BuilderDecoder
import app.strings.StringTable
import strings.lookup.EncodedStringLookup

class ProfileEntry
{
	var name: String = ""

	var label: String = ""

	var level: Int = 0

	var region: String = ""

	var domain: String = ""

	constructor(
		name: String = "",
		label: String = "",
		level: Int = 0,
		region: String = "",
		domain: String = ""
	)
	{
		this.name = name
		this.label = label
		this.level = level
		this.region = region
		this.domain = domain
	}

	override fun equals(other: Any?): Boolean
	{
		// TextUtils.equals also treats two null strings as equal, and the other fields are never
		// compared.
		return other != null && other is ProfileEntry && TextUtils.equals(other.name, name)
	}

	fun hasDomain(): Boolean
	{
		return domain.contains(StringTable.decode(byteArrayOf(), 248))
	}

	override fun hashCode(): Int
	{
		// by the name alone, as equals compares
		return name.hashCode()
	}

	override fun toString(): String
	{
		val code = byteArrayOf()
		val key = byteArrayOf(-77)

		val sb = StringBuilder()

		sb.append(EncodedStringLookup.lookup(code, 57))
		sb.append(name)
		sb.append(EncodedStringLookup.lookup(code, 190))
		sb.append(label)
		sb.append(StringTable.decode(code, 230))
		sb.append(level)
		sb.append(StringTable.decode(code, 180))
		sb.append(region)
		sb.append(EncodedStringLookup.lookup(code, 26))
		sb.append(domain)

		return BuilderDecoder.decodeWith(key, 154, sb)
	}
}
