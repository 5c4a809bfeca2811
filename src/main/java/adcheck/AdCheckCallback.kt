package adcheck

/** Decides whether ads may show at a placement; the ad platform asks it before showing. */
interface AdCheckCallback
