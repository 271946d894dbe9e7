/*
 * Holds one GraphQlClient, exposed as a read-only property.
 */
package app.feed5

import api.GraphQlClient

class RemoteRepositoryHolder(val remoteRepository: GraphQlClient)
