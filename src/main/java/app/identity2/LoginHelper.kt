package app.identity2

// Logs in with the given external id and no token
fun IdentitySession.loginWithExternalId(externalId: String) {
    // As an extension, every IdentitySession implementation gets this without overriding it.
    login(externalId, null)
}
