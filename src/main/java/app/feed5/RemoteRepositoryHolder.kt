package app.feed5

import api.GraphQlClient

class RemoteRepositoryHolder(remoteRepository: GraphQlClient)
