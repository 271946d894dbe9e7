package api

/** The challenge API client under the name its importers use; app.dranovio.DranoVioRepository holds the calls. */
typealias DranoVioApiClient = app.dranovio.DranoVioRepository
