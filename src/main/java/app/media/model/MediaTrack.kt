/*
 * Holds one media item's metadata as an immutable Android Parcelable value. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, since the parcel carries
 * no field names. equals and hashCode cover all ten properties, and toString and the URL checks
 * build their text through the string lookup helpers.
 */
package app.media.model

import android.os.Parcel
import android.os.Parcelable
import app.strings.building.core.BuilderDecoder
import app.strings.StringTable
import strings.lookup.EncodedStringLookup

class MediaTrack (
	val trackId: Long? = 0L,
	val title: String? = "",
	val artist: String? = "",
	val durationMs: Long? = 0L,
	val url: String? = "",
	val size: Long = 0L,
	val mimeType: String? = "",
	val album: String? = "",
	val genre: String? = "",
	val path: String? = null,
) : Parcelable
{
	// True only for a non-null url that contains the looked-up text, so a null url gives false
	// instead of throwing.
	val isRemoteUrl get() = url != null && url.contains(StringTable.decode(byteArrayOf(), 116))

	val isLocalUrl get(): Boolean {
		return url != null && url.contains(EncodedStringLookup.lookup(byteArrayOf(), 10))
	}

	override fun writeToParcel(parcel: Parcel, flags: Int)
	{
		// The nullable Longs use writeValue, which stores a type tag so that a null survives the
		// round trip, while the non-null size uses writeLong.
		parcel.writeValue(trackId)
		parcel.writeString(title)
		parcel.writeString(artist)
		parcel.writeValue(durationMs)
		parcel.writeString(url)
		parcel.writeLong(size)
		parcel.writeString(mimeType)
		parcel.writeString(album)
		parcel.writeString(genre)
		parcel.writeString(path)
	}

	override fun describeContents(): Int
	{
		return 0
	}

	override fun equals(other: Any?): Boolean
	{
		// Identity is the shortcut; otherwise every property must match, and == treats two nulls
		// as equal.
		if (this === other) return true
		return other is MediaTrack
			&& trackId == other.trackId
			&& title == other.title
			&& artist == other.artist
			&& durationMs == other.durationMs
			&& url == other.url
			&& size == other.size
			&& mimeType == other.mimeType
			&& album == other.album
			&& genre == other.genre
			&& path == other.path
	}

	override fun hashCode(): Int
	{
		// Folds the fields with the multiplier 31, in the same order as equals, and each null
		// field adds 0, so equal tracks hash alike.
		var result = trackId?.hashCode() ?: 0
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (artist?.hashCode() ?: 0)
		result = 31 * result + (durationMs?.hashCode() ?: 0)
		result = 31 * result + (url?.hashCode() ?: 0)
		result = 31 * result + size.hashCode()
		result = 31 * result + (mimeType?.hashCode() ?: 0)
		result = 31 * result + (album?.hashCode() ?: 0)
		result = 31 * result + (genre?.hashCode() ?: 0)
		result = 31 * result + (path?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String
	{
		val code = byteArrayOf()
		val key = byteArrayOf(-88)

		val sb = StringBuilder()

		// Each field value follows a looked-up separator, and the finished builder is passed with
		// the key to BuilderDecoder.decodeWith, whose result is returned.
		sb.append(EncodedStringLookup.lookup(code, 161))
		sb.append(trackId)
		sb.append(EncodedStringLookup.lookup(code, 245))
		sb.append(title)
		sb.append(EncodedStringLookup.lookup(code, 162))
		sb.append(artist)
		sb.append(EncodedStringLookup.lookup(code, 145))
		sb.append(durationMs)
		sb.append(StringTable.decode(code, 169))
		sb.append(url)
		sb.append(EncodedStringLookup.lookup(code, 229))
		sb.append(size)
		sb.append(StringTable.decode(code, 70))
		sb.append(mimeType)
		sb.append(StringTable.decode(code, 190))
		sb.append(album)
		sb.append(StringTable.decode(code, 0))
		sb.append(genre)
		sb.append(StringTable.decode(code, 19))
		sb.append(path)

		return BuilderDecoder.decodeWith(key, 129, sb)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MediaTrack> = object : Parcelable.Creator<MediaTrack>
		{
			override fun createFromParcel(parcel: Parcel): MediaTrack
			{
				return MediaTrack (
					trackId = parcel.readValue(Long::class.java.classLoader) as? Long,
					title = parcel.readString(),
					artist = parcel.readString(),
					durationMs = parcel.readValue(Long::class.java.classLoader) as? Long,
					url = parcel.readString(),
					size = parcel.readLong(),
					mimeType = parcel.readString(),
					album = parcel.readString(),
					genre = parcel.readString(),
					path = parcel.readString(),
				)
			}

			override fun newArray(size: Int): Array<MediaTrack?>
			{
				// Returns an array of the requested length with every slot null.
				return arrayOfNulls(size)
			}
		}
	}
}
