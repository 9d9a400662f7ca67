/*
 * Loads media pages and album lists from the device's shared image and video collections on the IO
 * dispatcher, then publishes them through LiveData. getMediaData matches type against decoded keys
 * to choose which loader calls run, gathers one page into a single list and posts it to
 * mediaLiveData. getBuckets builds an image album list headed by a synthetic all-images entry,
 * appends video entries, and posts the merged list to bucketsLiveData. Both are suspend functions,
 * and results arrive later on observers because they are delivered with postValue.
 */
package app.gallery.recycled

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import app.util.text.codec.bytes.ByteStringDecoder
import app.core.kit.ui.logging.TabLogger as LogUtils
import app.gallery.MediaStoreLoader
import app.media.model.MediaTrack
import app.media.model.ProfileEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o00ooo.oo0OoOOO.o0oooo
import androidx.lifecycle.MutableLiveData

class GalleryRepository {
    val bucketsLiveData = MutableLiveData<List<ProfileEntry>>()
    val mediaLiveData = MutableLiveData<List<MediaTrack>>()
    val imagesLiveData = MutableLiveData<List<MediaTrack>>()
    val videosLiveData = MutableLiveData<List<MediaTrack>>()

    suspend fun getMediaData(
        context: Context,
        bucketId: String,
        page: Int,
        limit: Int,
        type: String
    ) {
        // Despite its name, this list also receives image items from the branches below.
        val videos = mutableListOf<MediaTrack>()
        withContext(Dispatchers.IO){
            // Branches are compared top to bottom and the first match wins; an unmatched type
            // leaves the list empty, and that empty list is still posted.
            when (type) {
                ByteStringDecoder.decode(byteArrayOf(), 150) -> {
                    val loader  = MediaStoreLoader.instance
                    // A null result from the loader adds nothing.
                    loader.loadMediaItems(context, bucketId, page, limit)?.let { videos.addAll(it) }
                }
                // Images are added before videos, so the posted list is ordered images then
                // videos, and each call receives the same page and limit.
                o0oooo.oOOoOo00(byteArrayOf(), 98) -> {
                    val loader  = MediaStoreLoader.instance
                    // 添加图片
                    loader.loadMediaList(context, bucketId, page, limit)?.let { videos.addAll(it) }

                    // 添加视频
                    loader.loadMediaItems(context, bucketId, page, limit)?.let { videos.addAll(it) }
                }
                 ByteStringDecoder.decode(byteArrayOf(), 152) -> {
                    val loader  = MediaStoreLoader.instance
                    val mImages = loader.loadMediaList(context, bucketId, page, limit)
                    videos.addAll(mImages)
                }
                else -> {
                    // Only logs, so observers still get an empty list at the end.
                    LogUtils.d(o0oooo.oOOoOo00(byteArrayOf(), 170), o0oooo.oOOoOo00(byteArrayOf(), 139))
                }
            }

        }

        // postValue hands the list to the main thread, and if several posts happen before
        // delivery, observers see only the last one.
        mediaLiveData.postValue(videos)
    }

    suspend fun getBuckets(context: Context) {
        val buckets = mutableListOf<ProfileEntry>()
        withContext(Dispatchers.IO){
            val imageBuckets = mutableListOf<ProfileEntry>()

            MediaStoreLoader.instance.apply {
                // 图片相册信息
                val projection = imageQueryHelper.getProjection()
                val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                // Synthetic all-images entry with Int.MIN_VALUE as its name. It is added before
                // querying, so it heads the list even when the query fails or finds nothing.
                val all = ProfileEntry().apply {
                    label = ByteStringDecoder.decode(byteArrayOf(), 105)
                    name = Int.MIN_VALUE.toString()
                }
                imageBuckets.add(all)
                try {
                    context.contentResolver.query(
                        collection,
                        projection,
                        null,
                        null,
                        o0oooo.oOOoOo00(byteArrayOf(), 227)
                    )?.use { cursor ->
                        cursor.moveToFirst()

                        do {
                            val media = imageQueryHelper.readImage(context, cursor)
                            // Deduplication depends on ProfileEntry equality, so each distinct
                            // entry from readImage is kept once, in cursor order.
                            if (!imageBuckets.contains(media)) {
                                // only set path from the first media
                                if (all.region.isNullOrEmpty()) {
                                    all.region = media.region
                                }

                                imageBuckets.add(media)
                            }
                        } while (cursor.moveToNext())
                    }
                } catch (e: Exception) {
                    // Entries read before the exception stay in imageBuckets.
                    Log.d(o0oooo.oOOoOo00(byteArrayOf(), 66), o0oooo.oOOoOo00(byteArrayOf(), 52) + e.message)
                }

                // 视频列相册信息
                val videoBuckets = mutableListOf<ProfileEntry>()
                val videoProjection = videoQueryHelper.getProjection()
                val videoCollection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

                // Unlike the image list, this entry is not added up front; it only joins
                // videoBuckets from inside the loop or the catch.
                val videoAll = ProfileEntry().apply {
                    domain = ByteStringDecoder.decode(byteArrayOf(), 168)
                    label = ByteStringDecoder.decode(byteArrayOf(), 64)
                    name = Int.MIN_VALUE.toString()
                }

                try {
                    context.contentResolver.query(
                        videoCollection,
                        videoProjection,
                        null,
                        null,
                        ByteStringDecoder.decode(byteArrayOf(), 31)
                    )?.use { cursor ->
                        cursor.moveToFirst()

                        do {
                            val video = videoQueryHelper.readVideo(context, cursor)

                            // The region comes from the first video read, and the entry is
                            // appended at that point.
                            if (videoAll.region.isNullOrEmpty()) {
                                videoAll.region = video.region
                                videoBuckets.add(videoAll)
                            }
                        } while (cursor.moveToNext())
                    }
                } catch (e: Exception) {
                    // query failed

                    if (videoAll.region.isNullOrEmpty()) videoBuckets.add(videoAll)
                    Log.d(o0oooo.oOOoOo00(byteArrayOf(), 148), ByteStringDecoder.decode(byteArrayOf(), 98) + e.message)
                }

                // 合并数据

                val newBuckets = mutableListOf<ProfileEntry>()
                // Image entries come first, with the all-images entry leading, followed by video
                // entries.
                newBuckets.addAll(imageBuckets)
                newBuckets.addAll(videoBuckets)

                buckets.addAll(newBuckets)
            }

        }
        // This post runs even when both queries failed, and in that case the list still holds the
        // all-images entry.
        bucketsLiveData.postValue(buckets)
    }
}
