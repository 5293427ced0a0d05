/*
 * Declares the Retrofit endpoints for jobs under /business/jobs: listing, creating, updating and
 * deleting jobs, plus notes, attachments, estimates, invoices, contacts, portal data and a
 * streamed download. Each method returns an unexecuted Call, so the caller decides whether to run
 * it synchronously or enqueue it. Every endpoint except downloadFile sends an accept-version
 * header of 1.0.0.
 */
package com.evmemex.jobs.network

import com.evmemex.datastore.model.jobs.JobsData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface JobApiService {

    /**
     * The header name is lowercase here and uppercase elsewhere; HTTP header names are
     * case-insensitive, so the server sees the same header.
     */
    @Headers("x-i2g-accept-version: 1.0.0")
    @GET("/business/jobs")
    fun jobList(): Call<JobListResponse>

    /**
     * Call<Unit> means no response model is parsed, so success is judged only by the response
     * status.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @DELETE("/business/jobs/{id}")
    fun deleteJob(
        @Path("id") id: String
    ): Call<Unit>

    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @POST("/business/jobs")
    fun createJob(
        @Body jobRequest: JobRequest
    ): Call<CreateJobResponse>

    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @PUT("/business/jobs/{job_id}")
    fun updateJob(
        @Path("job_id") id: String,
        @Body jobRequest: UpdateJobRequest
    ): Call<UpdateJobResponse>

    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @POST("/business/jobs/{id}/note")
    fun updateNotes(
        @Path("id") id: String,
        @Body notes: JobsData.JobNotes
    ): Call<Unit>

    /**
     * Sends the file's metadata as JSON, not its bytes, and gets back the resulting attachment.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @POST("/business/jobs/{id}/attachments/uploaded")
    fun uploadFileAttachment(
        @Path("id") jobId: String,
        @Body request: JobFileRequest
    ): Call<JobFileResponse>

    /**
     * Estimates and invoices share one request body and differ only in the path segment.
     */
    @Headers("x-i2g-accept-version: 1.0.0")
    @POST("/business/jobs/{job_id}/estimates")
    fun attachEstimates(
        @Path("job_id") jobId: String,
        @Body data: JobAttachedDocumentRequest
    ): Call<Unit>

    @Headers("x-i2g-accept-version: 1.0.0")
    @POST("/business/jobs/{job_id}/invoices")
    fun attachInvoices(
        @Path("job_id") jobId: String,
        @Body data: JobAttachedDocumentRequest
    ): Call<Unit>

    @GET("/business/jobs/{id}/contacts")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun contacts(
        @Path("id") id: String
    ): Call<JobContactResponse>

    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @POST("/business/jobs/{id}/contacts")
    fun createContact(
        @Path("id") id: String,
        @Body contactData: JobContactRequest
    ): Call<Unit>

    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @PUT("/business/jobs/{id}/contacts/{contact_id}")
    fun saveContact(
        @Path("id") id: String,
        @Path("contact_id") contactId: String,
        @Body contactData: JobContactRequest
    ): Call<Unit>

    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @DELETE("/business/jobs/{id}/contacts/{contact_id}")
    fun deleteContact(
        @Path("id") id: String,
        @Path("contact_id") contactId: String
    ): Call<Unit>


    @GET("/business/jobs/{jobs_id}/portal_data")
    @Headers("x-i2g-accept-version: 1.0.0")
    fun jobsPortalData(
        @Path("jobs_id") jobsId: String
    ): Call<JobsPortalDataResponse>

    @Streaming
    @GET
    fun downloadFile(
        @Url url: String
    ): Call<ResponseBody>

    /**
     * document_type fills a path segment, so this one method deletes whichever document kind the
     * caller names.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @DELETE("/business/jobs/{id}/{document_type}/{document_id}")
    fun deleteDocument(
        @Path("id") jobId: String,
        @Path("document_type") jobDocType: String,
        @Path("document_id") docId: String
    ): Call<Unit>

    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @DELETE("/business/jobs/{id}/attachments/{file_id}")
    fun deleteAttachment(
        @Path("id") jobId: String,
        @Path("file_id") fileId: String
    ): Call<Unit>

    private object Constants {
        const val apiVersion = "1.0.0"
    }
}
