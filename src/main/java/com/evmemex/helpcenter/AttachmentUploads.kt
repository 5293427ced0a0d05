/*
 * Pairs a description with the upload tokens for a set of files, running uploads on the io
 * scheduler and delivering the result on the main thread.
 */
package com.evmemex.helpcenter

import com.evmemex.datastore.model.File
import com.zendesk.sdk.network.impl.ZendeskConfig

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

/**
 * Uploads all [File]s and then returns token strings with description
 */
object AttachmentUploads : Function<Pair<String, Set<File>>, Observable<Pair<String, List<String>>>> {
  override fun apply(pair: Pair<String, Set<File>>): Observable<Pair<String, List<String>>> {
    val (desc, files) = pair
    val uploadProvider = ZendeskConfig.INSTANCE.provider().uploadProvider()
    return if (files.isNotEmpty()) {
      // flatMap merges uploads as they finish, so token order can differ from file order; toList
      // emits only once every upload completes.
      Observable.fromIterable(files.map { it.uri to it.mimeType })
          .observeOn(Schedulers.io())
          .flatMap(UploadAttachments(uploadProvider))
          .toList()
          .toObservable()
          .map(PairWithDescription(desc))
          .observeOn(AndroidSchedulers.mainThread())
    } else {
      // With no files, the description is emitted at once with an empty token list.
      Observable.just(desc to listOf())
    }
  }
}
